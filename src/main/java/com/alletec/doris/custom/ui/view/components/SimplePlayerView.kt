package com.alletec.doris.custom.ui.view.components

import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import es.lorretec.media3.common.AdViewProvider
import es.lorretec.media3.ui.AspectRatioFrameLayout
import es.lorretec.media3.ui.SubtitleView

/**
 * The player's surface and the layers over it: the video frame (surface, shutter), the secondary
 * surface that live ads render to, the subtitles and the ad view group. It adds itself as the
 * first child of the coordinator layout, so the views that the UI adds later sit over it.
 */
open class SimplePlayerView(val coordinatorLayout: DorisCoordinatorLayout) :
    ConstraintLayout(coordinatorLayout.context), AdViewProvider {

    /** Keeps the video at its aspect ratio; the content frame. */
    val videoView: AspectRatioFrameLayout = AspectRatioFrameLayout(context)
    val surfaceView: SurfaceView = SurfaceView(context)
    val secondarySurfaceView: SurfaceView = SurfaceView(context)

    /** Covers the surface until the first frame, and while casting. */
    val shutterView: View = View(context)
    val subtitleView: SubtitleView = SubtitleView(context)
    private val subtitleFrame = SubtitleFrameLayout(context)
    private val adViewGroup = FrameLayout(context)

    init {
        setBackgroundColor(Color.BLACK)
        shutterView.setBackgroundColor(Color.BLACK)
        secondarySurfaceView.visibility = View.GONE
        videoView.addView(surfaceView, FrameLayout.LayoutParams(MATCH, MATCH))
        videoView.addView(secondarySurfaceView, FrameLayout.LayoutParams(MATCH, MATCH))
        videoView.addView(shutterView, FrameLayout.LayoutParams(MATCH, MATCH))
        subtitleFrame.addView(subtitleView, FrameLayout.LayoutParams(MATCH, MATCH))
        subtitleFrame.setPlayerView(this)
        addFilling(videoView)
        addFilling(subtitleFrame)
        addFilling(adViewGroup)
        coordinatorLayout.addView(this, 0, CoordinatorLayout.LayoutParams(MATCH, MATCH))
    }

    private fun addFilling(child: View) {
        addView(child, LayoutParams(MATCH, MATCH).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })
    }

    fun getContentFrame(): AspectRatioFrameLayout = videoView

    fun setAspectRatio(aspectRatio: Float) {
        videoView.setAspectRatio(aspectRatio)
    }

    override fun getAdViewGroup(): ViewGroup = adViewGroup

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
