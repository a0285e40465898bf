package com.torsano.ui.bottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class FetchHtmlContentCoroutine(
    private val container: PageSession,
    private val url: String,
) {
    /**
     * The fetch that PageSessionCache.openPage starts for each page: an empty body sets the session
     * to ErrorState. Failures are logged and not rethrown, so the caller's coroutine completes
     * normally.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            if (container.fetchHtml(url).isEmpty() && coroutineScope.isActive) {
                container.mutableState.value = ErrorState(url)
            }
        } catch (e: Exception) {
            container.loggingService.error(
                "Failed to fetch html content",
                "WebViewContainer",
                e,
            )
        }
    }
}
