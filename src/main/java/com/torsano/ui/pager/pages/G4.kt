package com.torsano.ui.pager.pages

/**
 * True only when the first flag is set and the other three are not.
 */
internal class ReadyToShowCondition : suspend (Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override suspend operator fun invoke(
        isPageVisible: Boolean,
        isLoading: Boolean,
        isError: Boolean,
        isPaused: Boolean
    ): Boolean {
        // (true, false, false, false) gives true. Loading, an error or a pause each give false,
        // even while the page is visible.
        return isPageVisible && !isLoading && !isError && !isPaused
    }
}
