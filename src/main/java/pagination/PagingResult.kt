package pagination

/** One loaded page: its items and the keys of the pages before and after it (null at either end). */
data class PagingResult<out K, out V>(val items: List<V>, val prevKey: K?, val nextKey: K?)
