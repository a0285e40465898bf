/*
 * Emits the stored url into the view model's navigationEvents per emitUrl call.
 */
package com.torsano.ui.pager

private class UrlEmitter(
    private val host: StoryPagerViewModel,
    private val url: String
) {
    suspend fun emitUrl() {
        host.navigationEvents.emit(url)
    }
}
