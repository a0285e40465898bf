/*
 * Header variant holding detailed header data plus flags for video visibility and ad playback.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.feature.draw.ui.header.DrawDetailedHeaderData

data class DrawDetailHeaderDetailed(
    val headerData: DrawDetailedHeaderData,
    val isVideoVisible: Boolean,
    val isAdPlaying: Boolean,
) : DrawDetailHeaderType()
