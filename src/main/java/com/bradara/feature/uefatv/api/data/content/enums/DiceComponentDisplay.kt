package com.bradara.feature.uefatv.api.data.content.enums

/** Whether a hero component is shown. */
enum class DiceComponentDisplay {
    ENABLED,
    DISABLED,
}
