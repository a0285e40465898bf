package com.bradara.feature.uefatv.api.data.content.enums

/** Where a hero text or image sits on one axis. */
enum class DiceAlignment {
    START,
    CENTER,
    END,
}
