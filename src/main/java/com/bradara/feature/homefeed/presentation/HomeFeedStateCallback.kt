package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.bradara.feature.podcast.presentation.AudioShowViewModel

/** Small single-argument callbacks; [caseIndex] selects what [payload] is and how it is updated. */
class HomeFeedStateCallback(
    private val payload: Any?,
    private val caseIndex: Int,
) : (Any) -> Unit {

    /**
     * Case 0 expects LayoutCoordinates and a MutableState<Float>. Case 1 expects a String and an
     * AudioShowViewModel. Any other index expects a Float and a MutableFloatState.
     */
    override fun invoke(value: Any) {
        when (caseIndex) {
            // Stores the measured height in pixels
            0 -> (payload as MutableState<Float>).value = (value as LayoutCoordinates).size.height.toFloat()
            1 -> (payload as AudioShowViewModel).onItemClick(value as String)
            else -> (payload as MutableFloatState).floatValue = value as Float
        }
    }
}
