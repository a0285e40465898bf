package com.torsano.ui.customviews

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.bradara.euro2016.R

class CornerRadiusOutlineProvider(private val cornerRadius: Float?) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // A null radius falls back to the story card corner dimension, resolved from the view's
        // resources on every call.
        val cornerRadius = cornerRadius ?: view.resources.getDimension(R.dimen.storyteller_storyFragment_cardView_cornerRadius)
        outline.setRoundRect(
            0,
            0,
            view.width,
            view.height,
            cornerRadius,
        )
    }
}

/**
 * Clips the view to a rounded outline of [cornerRadius] px; null takes the story card's corner
 * radius (see [CornerRadiusOutlineProvider]).
 */
fun View.roundCorners(cornerRadius: Float?) {
    outlineProvider = CornerRadiusOutlineProvider(cornerRadius)
    clipToOutline = true
}
