/*
 * Ignores null values; on any other value it updates progress timings with 2500 ms, but only while
 * the ticker is ready.
 */
package com.torsano.ui.pager.pages

class ProgressResumeCollector(
    private val viewModel: PageViewModel
) : suspend (String?) -> Unit {

    override suspend fun invoke(value: String?) {
        if (value == null) {
            return
        }
        if(viewModel.progressSource.tickReady){
            viewModel.progressSource.updateTimings(2500L)
        }
    }
}
