/*
 * Holds the gradient colour lists shared by the tiles and builds a space-separated text from a
 * tile's state flags, ending with its kind and title.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.graphics.Color

internal val darkGradientPair = listOf(Color(0xFF2B2C2D), Color(0xFF252627))
internal val lightGradientPair = listOf(Color(0xFFF1F2F3), Color(0xFFDCDDDF))
/**
 * Each triple repeats its first colour last, so a gradient over it returns to the starting shade.
 */
internal val darkGradientTriple = listOf(Color(0xFF2B2C2D), Color(0xFF252627), Color(0xFF2B2C2D))
internal val lightGradientTriple = listOf(Color(0xFFF1F2F3), Color(0xFFDCDDDF), Color(0xFFF1F2F3))

internal fun buildTileDescription(
    title: String,
    isUnread: Boolean,
    isPinned: Boolean,
    isLive: Boolean,
    isStory: Boolean,
) = buildString {
    // Stories always state Read or Unread, clips only Unread: an unread pinned story "A" gives
    // "Unread Pinned Story A", a read clip "B" gives "Clip B".
    if (isStory) {
        append(if (isUnread) "Unread " else "Read ")
    } else {
        if (isUnread) append("Unread ")
    }
    if (isPinned) append("Pinned ")
    if (isLive) append("Live ")
    val type = if (isStory) "Story " else "Clip "
    append(type)
    append(title)
}
