/*
 * Holds mini player state: the selected asset, a pause request, tap-revealed controls with an X
 * mark, and casting info. On construction it starts a timer with a 1000 ms delay in the injected
 * coroutineScope, whose action launches a remote sync pass in viewModelScope, and it copies in the
 * manager's current asset. The timer runs outside viewModelScope, so onCleared cancels it by hand.
 * Taps work in two steps through toggleControlsVisibility.
 */
package com.bradara.android.videoplayer.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.VideoCastingViewModel
import com.bradara.android.videoplayer.model.MiniPlayerState
import com.bradara.feature.core.utils.startCoroutineTimer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MiniPlayerViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val coroutineScope: CoroutineScope,
    internal val videoCastingViewModel: VideoCastingViewModel,
    internal val videoPlayerManager: VideoPlayerManager,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(MiniPlayerState())
    val state: StateFlow<MiniPlayerState> = mutableState

    private var hideControlsJob: Job? = null
    internal val remoteDeviceSyncJob =
        startCoroutineTimer(
            delayMillis = 1000L,
            coroutineScope = coroutineScope,
            action = {
                viewModelScope.launch { MiniPlayerViewModelRemoteDeviceSyncJob(this@MiniPlayerViewModel)() }
            },
        )

    /**
     * If the manager has no current asset, videoAsset keeps the default from MiniPlayerState.
     */
    init {
        videoPlayerManager.currentAsset?.let { videoAsset ->
            mutableState.value = mutableState.value.copy(videoAsset = videoAsset)
        }
    }

    override fun onCleared() {
        super.onCleared()
        remoteDeviceSyncJob.cancel()
    }

    fun onPause() {
        mutableState.value = mutableState.value.copy(shouldPause = true)
    }

    fun toggleControlsVisibility() {
        // wasClickedBefore tracks whether the X mark is showing; the delayed job sets it back to
        // false.
        val isVisible = mutableState.value.wasClickedBefore
        if (isVisible) {
            hideControlsJob?.cancel()
            hideControlsJob?.cancelChildren()
            // A second tap in the window cancels the pending hide, so wasClickedBefore and the X
            // mark stay true and only shouldNavigate is written.
            mutableState.value = mutableState.value.copy(shouldNavigate = false)
        } else {
            mutableState.value = mutableState.value.copy(wasClickedBefore = true, shouldShowXMark = true)
            hideControlsJob?.cancel()
            hideControlsJob?.cancelChildren()
            // For example, a first tap at t=0 shows the X mark and clears it at t=3s unless a
            // second tap comes before then.
            hideControlsJob = viewModelScope.launch {
                delay(HIDE_CONTROLS_DELAY)
                mutableState.value = mutableState.value.copy(wasClickedBefore = false, shouldShowXMark = false)
            }
        }
    }

    private companion object {
        const val HIDE_CONTROLS_DELAY = 3000L
    }
}
