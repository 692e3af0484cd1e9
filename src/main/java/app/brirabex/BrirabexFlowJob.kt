/*
 * Resolves one placeholder chunk into details by collecting the repository's details flow into a
 * BrirabexChunkCollector that feeds the producer; the flow is given both of the view model's click
 * handlers.
 */
package app.brirabex

import kotlinx.coroutines.channels.ProducerScope
import model.GrailarmPlaceholder
import pagination.ChunkItem
import repo.detailsFlow

internal class BrirabexFlowJob(private val viewModel: BrirabexViewModel) {
    suspend operator fun invoke(producer: ProducerScope<List<BrirabexDetails>>, chunk: ChunkItem<GrailarmPlaceholder>) {
        viewModel.brirabexRepo
            .detailsFlow(chunk, viewModel::onPlaceholderClicked, viewModel::onBrirabexClicked)
            .collect(BrirabexChunkCollector(viewModel, producer))
    }
}
