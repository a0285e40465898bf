package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

/**
 * How a booster chip (limitless, wildcard) of the viewed team is shown; BoosterChipMapper picks it
 * from the booster's status.
 */
sealed interface BoosterChipState {
    data object NotPlayed : BoosterChipState
    data object Disabled : BoosterChipState
    data object ActiveInCurrentMd : BoosterChipState
    data object PlayedInCurrentMd : BoosterChipState
    data object PlayedInPreviousMd : BoosterChipState
}
