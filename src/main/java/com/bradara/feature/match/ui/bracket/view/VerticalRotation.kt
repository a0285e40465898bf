package com.bradara.feature.match.ui.bracket.view

/** The turn that rotateVertically draws its content with, in degrees (clockwise positive, as Modifier.rotate takes it). */
enum class VerticalRotation(val value: Float) {
    COUNTER_CLOCKWISE(-90f),
}
