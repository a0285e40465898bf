package com.bradara.feature.common.components.paneka.button

/**
 * The shape of a Panenka button: a regular button or a smaller chip.
 */
enum class PkButtonShape {
    REGULAR,
    CHIP,
}
