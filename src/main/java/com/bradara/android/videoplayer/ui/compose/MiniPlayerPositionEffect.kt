/*
 * Acts when dragX is positive and the player sits in a bottom corner. Depending on the boolean
 * player state, it either pauses through the mini player view model or resumes through the video
 * view model. In both cases it sets visible and stores a vertical offset built from dragX and the
 * audio mini player height.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.res.Resources
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class MiniPlayerPositionEffect(
    private val playerState: State<Boolean>,
    private val callbacks: MiniPlayerCallbacks?,
    private val miniPlayerViewModel: MiniPlayerViewModel,
    private val videoViewModel: VideoPlayerViewModel,
    private val dragX: MutableFloatState,
    private val position: State<MiniPlayerPosition>,
    private val dragOffsetX: MutableFloatState,
    private val dragOffsetY: MutableFloatState,
    private val visible: MutableState<Boolean>
) {

    fun invoke() {
        if (dragX.floatValue > 0 && (position.value == MiniPlayerPosition.BOTTOM_LEFT || position.value == MiniPlayerPosition.BOTTOM_RIGHT)) {
            if (playerState.value) {
                // Both -1 and 0 count as not set, so the height is fetched only until it is
                // stored. 147 is used when the callback call yields null. Example: 147 px at
                // density 2.625 gives 56 dp.
                if (dragOffsetX.floatValue == -1f || dragOffsetX.floatValue == 0f) {
                    // Pixels converted to dp
                    dragOffsetX.floatValue =
                        (callbacks?.getAudioMiniPlayerHeight() ?: 147f) / Resources.getSystem().displayMetrics.density
                }
                miniPlayerViewModel.onPause()
                // Example: dragX 100 and dragOffsetX 56 give 44 here; the other branch adds
                // instead, giving 156.
                dragOffsetY.floatValue = dragX.floatValue - dragOffsetX.floatValue
                visible.value = true
            } else {
                dragOffsetY.floatValue =
                    dragX.floatValue + dragOffsetX.floatValue
                visible.value = true
                videoViewModel.updatePlayState(VideoPlayState.PLAYING, true)
            }
        }
    }
}
