/*
 * The four corners a mini player can sit in, plus INVALID.
 */
package com.bradara.android.videoplayer.ui.compose

enum class MiniPlayerPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    INVALID
}
