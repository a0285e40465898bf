/*
 * Three frame shapes of a video: wide, square and portrait.
 */
package com.bradara.android.videoplayer

enum class VideoFormat {
    Wide,
    Square,
    Portrait
}
