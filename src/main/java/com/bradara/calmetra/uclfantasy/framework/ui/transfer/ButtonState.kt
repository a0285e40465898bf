package com.bradara.calmetra.uclfantasy.framework.ui.transfer

/**
 * Whether a chip button is drawn plain (outlined) or selected (filled), see ChipButtonStateKt.
 */
enum class ButtonState {
    NORMAL,
    SELECTED
}
