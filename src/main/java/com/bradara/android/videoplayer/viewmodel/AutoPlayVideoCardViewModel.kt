/*
 * Holds the display state of an autoplay video card as a StateFlow and runs a timed hide of its
 * controls. A request to show, or any request made while isCastConnecting(context) returns true,
 * shows the controls at once and cancels any pending hide. A request to hide clears the title and
 * thumbnail immediately and schedules shouldShowControls to turn false after three seconds.
 * hideControlsJob is the single shared timer, and each show or hide request cancels it before
 * acting, so an older timer cannot undo a newer request.
 */
package com.bradara.android.videoplayer.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.isCastConnecting
import com.bradara.android.videoplayer.model.AutoPlayCardViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AutoPlayVideoCardViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val videoPlayerManager: VideoPlayerManager,
) : ViewModel() {

    /**
     * The card starts with its title shown and its controls hidden; both showControls and the hide
     * path set displayTitle to false, so only updateDisplayTitle or updateViewState can turn the
     * title back on.
     */
    private val mutableViewState =
        MutableStateFlow(
            AutoPlayCardViewState(
                shouldShowControls = false,
                displayTitle = true,
                isPlaying = false,
                displayThumbnailImage = false,
                isVideoEnded = false,
            ),
        )
    val viewState: StateFlow<AutoPlayCardViewState> = mutableViewState

    /**
     * Null until the first hide request; otherwise holds the pending delayed hide.
     */
    private var hideControlsJob: Job? = null

    fun setControlsVisible(isVisible: Boolean) {
        if (isVisible || isCastConnecting(context)) {
            showControls()
        } else {
            // Title and thumbnail go away at once, but the controls stay visible until the delay
            // ends.
            mutableViewState.value =
                mutableViewState.value.copy(
                    displayTitle = false,
                    displayThumbnailImage = false,
                )
            // Cancel any existing timer
            hideControlsJob?.cancelChildren()
            // Without this cancel, an older timer would still fire: hiding at t=0 and again at
            // t=2s would hide the controls at 3s instead of 5s.
            hideControlsJob?.cancel()
            hideControlsJob = viewModelScope.launch {
                delay(HIDE_CONTROLS_DELAY)
                mutableViewState.value = mutableViewState.value.copy(shouldShowControls = false)
            }
        }
    }

    /**
     * Cancelling here stops a hide that is still pending from removing controls that were just
     * shown.
     */
    fun showControls() {
        hideControlsJob?.cancelChildren()
        hideControlsJob?.cancel()
        mutableViewState.value =
            mutableViewState.value.copy(
                shouldShowControls = true,
                displayTitle = false,
                displayThumbnailImage = true,
            )
    }

    fun updatePlayingViewState(isPlaying: Boolean) {
        mutableViewState.value = mutableViewState.value.copy(isPlaying = isPlaying)
    }

    fun updateDisplayTitle(displayTitle: Boolean) {
        mutableViewState.value = mutableViewState.value.copy(displayTitle = displayTitle)
    }

    /**
     * The lambda gets the current state, and whatever it returns replaces the whole state.
     */
    fun updateViewState(update: (AutoPlayCardViewState) -> AutoPlayCardViewState) {
        mutableViewState.value = update(mutableViewState.value)
    }

    companion object {
        /**
         * Milliseconds, as passed to delay.
         */
        private const val HIDE_CONTROLS_DELAY = 3000L
    }
}
