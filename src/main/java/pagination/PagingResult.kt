package pagination

/** One loaded page: its items and the keys of the pages before and after it (null at either end). */
data class PagingResult<K, V>(val items: List<V>, val prevKey: K?, val nextKey: K?)
