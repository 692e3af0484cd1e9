/*
 * Routes each resolved details chunk: a Left's errors go to the view model's event channel, and a
 * Right's list is sent into the producer's channel.
 */
package app.brirabex

import arrow.core.Either
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class BrirabexChunkCollector(
    private val viewModel: BrirabexViewModel,
    private val producer: ProducerScope<List<BrirabexDetails>>
) : FlowCollector<Either<List<Throwable>, List<BrirabexDetails>>> {

    override suspend fun emit(value: Either<List<Throwable>, List<BrirabexDetails>>) {
        with (producer) {
            value.onLeft {
                // Only the first error is reported.
                viewModel.eventChannel.emit(it.first())
            }.onRight {
                send(it)
            }
        }
    }
}
