/*
 * Copies the visibility flag into both tickReady and the queue state of the progress source, so
 * ticking follows visibility.
 */
package com.torsano.ui.pager.pages

internal class ProgressSourceUpdateLambda(
    private val viewModel: ImageViewModel,
) {
    private var visible: Boolean = false

    suspend operator fun invoke(flag: Boolean) {
        visible = flag
        val progressSource = viewModel.progressSource
        progressSource.tickReady = visible
        progressSource.queue.value = visible
    }
}
