package com.bradara.feature.uefatv.api.data.content.enums

/** The image that a playlist row shows for each playlist. */
enum class DicePlaylistImageType {
    TITLE,
    POSTER,
    NONE,
}
