/*
 * Whether a video's associated content is a match or a draw.
 */
package com.bradara.android.videoplayer.model

enum class AssociatedContentType {
    MATCH,
    DRAW
}
