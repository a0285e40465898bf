package com.bradara.android.core.component.ui.compose.video

/**
 * Size of a [VideoCard]; it picks the icon, padding and title style of the card.
 */
enum class VideoCardSize {
    SMALL,
    MEDIUM,
    LARGE,
}
