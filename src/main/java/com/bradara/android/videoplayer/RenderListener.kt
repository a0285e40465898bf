package com.bradara.android.videoplayer

/**
 * Told when the shared player shows the first frame of a video.
 */
interface RenderListener {
    fun onRenderedFirstFrame()
}
