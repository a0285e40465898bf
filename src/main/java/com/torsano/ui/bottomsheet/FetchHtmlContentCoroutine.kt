package com.torsano.ui.bottomsheet

import kotlinx.coroutines.CoroutineScope

class FetchHtmlContentCoroutine(
    private val container: PageSession,
    private val url: String,
) {
    /**
     * Failures are logged and not rethrown, so the caller's coroutine completes normally.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            container.userAgent = container.fetchHtml(url)
        } catch (e: Exception) {
            container.loggingService.error(
                "Failed to fetch html content",
                "WebViewContainer",
                e,
            )
        }
    }
}
