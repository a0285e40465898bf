package com.bradara.feature.uefatv.api.data.content.enums

/** The kinds of content that a UEFA TV bucket holds, as the content service names them. */
enum class DiceContentType {
    VOD,
    VOD_VIDEO,
    VOD_PLAYLISTS,
    PLAYLIST,
    PLAYLISTS,
}
