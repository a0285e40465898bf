package com.bradara.feature.uefatv.api.data.content.enums

/** Whether a video may be downloaded. */
enum class DiceContentDownloadPermission {
    ALLOWED,
    DENIED,
}
