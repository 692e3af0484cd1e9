/*
 * Forwards each resolved chunk. A Left reports only its last error to the view model's event
 * emitter, and a Right sends its rows to the producer channel.
 */
package app.home.news

import arrow.core.Either
import app.ui.util.runIfLeft
import app.ui.util.runIfRight
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class PostsChunkCollector(
    private val viewModel: NewsPageViewModel,
    private val downstream: ProducerScope<List<ListItem>>
) : FlowCollector<Either<List<Throwable>, List<ListItem>>> {
    override suspend fun emit(value: Either<List<Throwable>, List<ListItem>>) {

        // The error list must not be empty, because last() throws on an empty list.
        value.runIfLeft { errors ->
            viewModel.eventEmitter.emit(errors.last())
        }
        value.runIfRight { posts ->
            downstream.send(posts)
        }
    }
}
