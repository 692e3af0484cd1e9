/*
 * Suspends 100 milliseconds, then returns the same result map unchanged.
 */
package pagination

import kotlinx.coroutines.delay

internal suspend inline fun <T> Map<Int, ChunkItem<T>>.debounce(): Map<Int, ChunkItem<T>> {
    delay(100) // Debounce of 100 milliseconds
    return this
}
