/*
 * Maps a limitless or wildcard status, plus a disabled flag and an active flag, to the chip state
 * of a booster button. Both methods apply the same table to their own enum.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.LimitlessBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.WildCardStatus
import javax.inject.Inject

class BoosterChipMapper @Inject constructor() {

    fun limitlessToBoosterChip(
        limitlessBoosterStatus: LimitlessBoosterStatus,
        isDisabled: Boolean,
        isActive: Boolean
    ): BoosterChipState {
        return when (limitlessBoosterStatus) {
            // Not yet used, available, or used in the next match day. Only isDisabled matters
            // here: true gives Disabled and false gives NotPlayed, and isActive is ignored.
            LimitlessBoosterStatus.NOT_AVAILABLE,
            LimitlessBoosterStatus.AVAILABLE,
            LimitlessBoosterStatus.USED_IN_NEXT -> {
                if (isDisabled) {
                    BoosterChipState.Disabled
                } else {
                    BoosterChipState.NotPlayed
                }
            }

            // Used in the current match day, including the TEMP variant. Only isActive matters
            // here: true gives ActiveInCurrentMd and false gives PlayedInCurrentMd.
            LimitlessBoosterStatus.USED_IN_CURRENT,
            LimitlessBoosterStatus.USED_IN_CURRENT_TEMP -> {
                if (isActive) {
                    BoosterChipState.ActiveInCurrentMd
                } else {
                    BoosterChipState.PlayedInCurrentMd
                }
            }

            // Use in an earlier match day gives PlayedInPreviousMd whatever the two flags are.
            LimitlessBoosterStatus.USED_IN_BEFORE -> {
                BoosterChipState.PlayedInPreviousMd
            }
        }
    }

    /**
     * Uses the same table as limitlessToBoosterChip. Because the when is an expression with no
     * else branch, adding a WildCardStatus value stops this from compiling until the new value is
     * mapped.
     */
    fun wildcardToBoosterChip(
        wildCardStatus: WildCardStatus,
        isDisabled: Boolean,
        isActive: Boolean
    ): BoosterChipState {
        return when (wildCardStatus) {
            WildCardStatus.NOT_AVAILABLE,
            WildCardStatus.AVAILABLE,
            WildCardStatus.USED_IN_NEXT -> {
                if (isDisabled) {
                    BoosterChipState.Disabled
                } else {
                    BoosterChipState.NotPlayed
                }
            }

            WildCardStatus.USED_IN_CURRENT,
            WildCardStatus.USED_IN_CURRENT_TEMP -> {
                if (isActive) {
                    BoosterChipState.ActiveInCurrentMd
                } else {
                    BoosterChipState.PlayedInCurrentMd
                }
            }

            WildCardStatus.USED_IN_BEFORE -> {
                BoosterChipState.PlayedInPreviousMd
            }
        }
    }
}
