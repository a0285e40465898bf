/*
 * The shapes a button can take: regular, chip, or without rounded corners.
 */
package com.bradara.android.core.component.ui.compose.buttons

enum class ButtonShape {
    REGULAR,
    CHIP,
    NO_ROUNDED_CORNERS
}
