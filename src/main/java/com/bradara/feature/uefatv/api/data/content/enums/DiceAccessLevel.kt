package com.bradara.feature.uefatv.api.data.content.enums

/** Whether the viewer may watch a piece of content: freely, once signed in, or not. */
enum class DiceAccessLevel {
    GRANTED,
    GRANTED_ON_SIGN_IN,
    DENIED,
}

/** Free content: anyone may watch it, signed in or not. */
fun DiceAccessLevel.isFreeAccess() = this == DiceAccessLevel.GRANTED
