package com.bradara.calmetra.uclfantasy.framework.ui.transfer

/**
 * A disabled chip without strikethrough is only dimmed by alpha, not greyed.
 */
data class ChipButtonState(
    val text: String,
    val buttonState: ButtonState,
    val isDisabled: Boolean,
    val showStrikethrough : Boolean = false
) {
    /**
     * True when the chip is disabled and shown struck through.
     */
    val shouldGreyOutButtons: Boolean
        get() {
         return isDisabled && showStrikethrough
        }
}
