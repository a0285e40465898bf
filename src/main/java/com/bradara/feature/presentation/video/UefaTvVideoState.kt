/*
 * Player display state; Default starts outside full-screen mode.
 */
package com.bradara.feature.presentation.video

data class UefaTvVideoState(
    val isFullScreen: Boolean
) {
    companion object {
        val Default = UefaTvVideoState(
            isFullScreen = false
        )
    }
}
