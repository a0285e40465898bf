package com.bradara.feature.uefatv.api.data.content.enums

/** How a hero background moves. */
enum class DiceAnimationType {
    NONE,
    ZOOM,
}
