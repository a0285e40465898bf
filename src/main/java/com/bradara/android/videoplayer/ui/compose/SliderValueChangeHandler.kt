/*
 * Records each slider change in the given state without seeking the player, and reschedules
 * control hiding on every change.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class SliderValueChangeHandler(
    private val viewModel: VideoPlayerViewModel,
    private val sliderState: MutableState<Float?>,
) : (Float) -> Unit {
    override fun invoke(newSliderValue: Float) {
        sliderState.value = newSliderValue
        viewModel.scheduleHideControls()
    }
}
