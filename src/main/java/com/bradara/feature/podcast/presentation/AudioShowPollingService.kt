/*
 * Polls a remote article source every 30 seconds in a coroutine for the live radio article tag,
 * and publishes on streamFlow whether that article currently has a stream URL. startPolling
 * launches a single loop, and pollingActive and pollingPaused are read on every pass, so other
 * code can stop or suspend it between requests. Polling ends when the tag is null or the server
 * answers 410, and false is published first in both cases. Other failures are ignored and retried
 * on the next pass.
 */
package com.bradara.feature.podcast.presentation

import com.example.android.uamp.common.AudioPlayerDataProvider
import com.example.android.uamp.media.extensions.streamUrl
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.loadArticleByTagNetworkResponse
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class AudioShowPollingService @Inject constructor(
    private val ioCoroutineScope: CoroutineScope,
    private val eidosRemoteDataSource: EidosRemoteDataSource,
    private val audioDataProvider: AudioPlayerDataProvider
) {

    // Emits whether a stream URL is available for the current article
    private val mutableStreamFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * A replay of one means late collectors get the latest result at once, and DROP_OLDEST keeps
     * emit from suspending on slow collectors.
     */
    val streamFlow = mutableStreamFlow as SharedFlow<Boolean>

    private var pollingJob: Job? = null
    internal var pollingActive = true
    internal var pollingPaused = false

    fun startPolling() {
        // A second call while the loop is still running does nothing, so there is never more than
        // one loop per start.
        if (pollingJob?.isActive == true) return
        // The tag is read once per start, so a later change is only seen after the loop ends and
        // startPolling runs again.
        val articleTag = audioDataProvider.getLiveRadioArticleTag()
        pollingPaused = false
        pollingJob = ioCoroutineScope.launch {
            while (pollingActive) {
                // While paused, no requests are made, and resuming takes effect within one delay.
                if (pollingPaused) {
                    delay(POLLING_DELAY)
                    continue
                }
                if (articleTag != null) {
                    val params = EidosUrlParamBuilder(articleTag, "EN").buildUpperParam()
                    when (val networkResponse = eidosRemoteDataSource.loadArticleByTagNetworkResponse(params)) {
                        is NetworkResponse.Success<PageResponse<ArticleDetailModel>, Unit> -> {
                            val streamUrl = networkResponse.body.model.streamUrl()
                            Timber.d("We got a success response. StreamUrl: ${streamUrl != null}")
                            // A SharedFlow does not drop repeats, so the same value is emitted
                            // again on every successful pass.
                            mutableStreamFlow.emit(streamUrl != null)
                        }
                        is NetworkResponse.ServerError<PageResponse<ArticleDetailModel>, Unit> -> {
                            // Only 410 ends polling. Any other server error code falls through to
                            // the delay and is retried.
                            if (networkResponse.code == HttpURLConnection.HTTP_GONE) {
                                Timber.d("Server responded with HTTP_GONE(410). Stop polling")
                                mutableStreamFlow.emit(false)
                                return@launch
                            }
                        }
                        else -> {
                            Timber.d("We got an unknown error. Continue polling")
                        }
                    }
                } else {
                    mutableStreamFlow.emit(false)
                    Timber.d("articleTag is null. Stop polling")
                    return@launch
                }
                delay(POLLING_DELAY)
            }
        }
    }

    companion object {
        private const val POLLING_DELAY = 30000L
    }
}
