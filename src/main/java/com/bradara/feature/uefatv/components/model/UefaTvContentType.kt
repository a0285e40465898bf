package com.bradara.feature.uefatv.components.model

/** What a UEFA TV row or card opens: a single video or a playlist. */
enum class UefaTvContentType {
    VIDEO,
    PLAYLIST,
}
