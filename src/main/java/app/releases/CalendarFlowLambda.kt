/*
 * Returns each release list unchanged after a 200 ms pause, so a newer list can replace it first.
 */
package app.releases

import kotlinx.coroutines.delay

internal class CalendarFlowLambda(
) : suspend (List<ReleaseItem>) -> List<ReleaseItem> {
    override suspend operator fun invoke(event: List<ReleaseItem>): List<ReleaseItem> {
        delay(200)
        return event
    }
}
