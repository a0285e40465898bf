/*
 * Classifies DiceContentType values as playlist or VOD content.
 */
package com.bradara.feature.uefatv.api.data.content.enums

/**
 * && binds before ||, so PLAYLIST matches only when includeSinglePlaylist is true.
 */
fun DiceContentType.isPlaylistContent(includeSinglePlaylist: Boolean = false) =
    this == DiceContentType.PLAYLISTS
            || this == DiceContentType.VOD_PLAYLISTS
            || this == DiceContentType.PLAYLIST && includeSinglePlaylist

fun DiceContentType.isVodContent() = this == DiceContentType.VOD_VIDEO
        || this == DiceContentType.VOD
