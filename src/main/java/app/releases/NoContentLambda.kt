/*
 * Returns the flag unchanged, holding only true values back for 500 ms.
 */
package app.releases

import kotlinx.coroutines.delay

internal class NoContentLambda(
) : suspend (Boolean) -> Boolean {
    override suspend operator fun invoke(event: Boolean): Boolean {
        if(event){
            delay(500)
        }
        return event
    }
}
