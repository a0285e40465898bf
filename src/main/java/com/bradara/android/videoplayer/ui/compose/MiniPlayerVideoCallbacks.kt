/*
 * Adapts the optional mini player callbacks to the video player callback interface, with no
 * overrides of its own.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayerCallbacks

internal class MiniPlayerVideoCallbacks(
    private val callbacks: MiniPlayerCallbacks?,
) : VideoPlayerCallbacks
