package com.bradara.feature.eidos.ui.components.card

/**
 * Which corners of a video card are rounded (VideoCardComposeComponent's card shape).
 */
enum class RoundedCardType {
    FULL,
    TOP,
    BOTTOM,
    NONE,
}
