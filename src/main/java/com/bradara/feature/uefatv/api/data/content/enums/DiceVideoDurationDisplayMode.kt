package com.bradara.feature.uefatv.api.data.content.enums

/** Whether a row shows the duration of its videos. */
enum class DiceVideoDurationDisplayMode {
    SHOW,
    HIDE,
}
