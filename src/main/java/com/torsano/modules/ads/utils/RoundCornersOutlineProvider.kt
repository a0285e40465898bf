package com.torsano.modules.ads.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view (an ad's action buttons) to its bounds with corners of the given radius in px. */
internal class RoundCornersOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
