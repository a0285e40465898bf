/*
 * Whether a playlist is sponsored or not; two values only.
 */
package com.bradara.android.videoplayer.model

enum class PlaylistType {
    SPONSORED,
    NON_SPONSORED
}
