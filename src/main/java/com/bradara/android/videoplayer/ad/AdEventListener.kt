/*
 * Turns IMA ad callbacks into an AdState flow that observers read through state. Errors update the
 * flow at once on the calling thread, while ad events are applied inside a coroutine launched on
 * coroutineScope. reset puts back AdState.INITIAL.
 */
package com.bradara.android.videoplayer.ad

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdEventListener(
    val coroutineScope: CoroutineScope
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    private val _state = MutableStateFlow(AdState.INITIAL)
    val state: StateFlow<AdState> = _state.asStateFlow()

    override fun onAdError(error: AdErrorEvent) {
        // copy keeps isAdCompleted as it was. isAdError stays true through later events until
        // reset, since no event branch clears it.
        _state.update { it.copy(isAdLoading = false, isAdPlaying = false, isAdError = true) }
    }

    override fun onAdEvent(event: AdEvent) {
        coroutineScope.launch {
            _state.update { currentState ->
                when (event.type) {
                    AdEvent.AdEventType.LOADED -> {
                        // A non-linear ad leaves the state unchanged on LOADED.
                        if (event.ad?.isLinear == true) {
                            currentState.copy(isAdLoading = false, isAdPlaying = true, isAdCompleted = false)
                        } else {
                            currentState
                        }
                    }
                    AdEvent.AdEventType.STARTED -> {
                        currentState.copy(isAdLoading = false, isAdPlaying = true, isAdCompleted = false)
                    }
                    AdEvent.AdEventType.COMPLETED -> {
                        currentState.copy(isAdLoading = false, isAdPlaying = false, isAdCompleted = true)
                    }
                    else -> currentState
                }
            }
        }
    }

    /**
     * This sets every flag back to false and is the only path that clears isAdError.
     */
    fun reset() {
        _state.update {
            AdState.INITIAL
        }
    }
}
