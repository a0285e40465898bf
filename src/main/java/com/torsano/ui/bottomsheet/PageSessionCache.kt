/*
 * Maps urls to PageSession objects and hands out each page's state flow. openPage creates a
 * session, marks it as loading with its url and launches the fetch in the session's own scope.
 * stateFor opens the page when needed and attaches a WebView on first request.
 */
package com.torsano.ui.bottomsheet

import android.content.Context
import com.torsano.data.platform.BaseLogger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class PageSessionCache(
    private val context: Context,
    private val loggingService: BaseLogger,
    private val okHttpClient: OkHttpClient
) {
    /**
     * Insertion order is kept and lookups never reorder it, so entries.first() is the page opened
     * earliest, not the least recently used.
     */
    private val pages = LinkedHashMap<String, PageSession>()

    fun stateFor(url: String): StateFlow<ContentState> {
        if (!pages.containsKey(url)) {
            openPage(url)
        }

        pages[url]?.let { session ->
            if (session.webView == null) {
                val listener = WebViewStateListener(session, url)

                session.webView = PageSession.createWebView(
                    context = session.context,
                    url = url,
                    userAgent = session.userAgent,
                    listener = listener
                )
            }
        }


        return pages[url]?.state
            ?: MutableStateFlow<ContentState>(LoadingState2(url)).asStateFlow()
    }

    fun openPage(url: String) {
        if (pages.containsKey(url)) return
        // Keeps at most three pages; the oldest one is released first.
        if (pages.size >= 3) {
            val first = pages.entries.first()
            val oldSession = first.value
            // Destroys the WebView, cancels pending work and blanks the state, so any collector
            // still holding the old flow sees an empty loading state.
            oldSession.webView?.destroy()
            oldSession.webView = null
            oldSession.scope.cancel()
            oldSession.mutableState.value = LoadingState2("")
            pages.remove(first.key)
        }
        val session = PageSession(context, loggingService, okHttpClient)
        session.url = url
        session.mutableState.value = LoadingState2(url)
        session.scope.launch { FetchHtmlContentCoroutine(session, url)(this) }

        pages[url] = session

    }

    companion object
}
