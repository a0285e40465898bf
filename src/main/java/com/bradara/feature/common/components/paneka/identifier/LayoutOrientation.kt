package com.bradara.feature.common.components.paneka.identifier

/**
 * How an identifier lays out its parts: stacked, or in a row from the left or from the right.
 */
internal enum class LayoutOrientation {
    VERTICAL,
    HORIZONTAL_LTR,
    HORIZONTAL_RTL,
}
