package com.bradara.feature.uefatv.api.data.content.enums

/** How far the viewer has watched a video. */
enum class DiceWatchStatus {
    UNWATCHED,
    WATCHING,
    WATCHED,
}
