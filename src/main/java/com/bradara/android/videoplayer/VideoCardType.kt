package com.bradara.android.videoplayer

enum class VideoCardType {
    HERO,
    HOMEFEED_CARD,
    PLAYLIST,
    POLLS,
    MINIPLAYER,
    MATCH_DETAILS_HEADER,
    DRAW_DETAILS_HEADER,
    HEADER_WITH_VIDEO_CONTENT;

    /** The header of the draw detail screen, the one card that plays as soon as it is shown. */
    fun isDrawCard(): Boolean = this == DRAW_DETAILS_HEADER
}
