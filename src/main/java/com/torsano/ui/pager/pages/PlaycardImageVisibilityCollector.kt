package com.torsano.ui.pager.pages

import android.view.View

// The playcard image is shown only while the video is not playing.
class PlaycardImageVisibilityCollector(private val fragment: StorytellerVideoPageFragment) {
    fun emit(visible: Boolean) {
        val isPlaying = visible
        // Inverted: true means playing, which hides the playcard image.
        fragment.binding!!.playcardImage.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }
}
