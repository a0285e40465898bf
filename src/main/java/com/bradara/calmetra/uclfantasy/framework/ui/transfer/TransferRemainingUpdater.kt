/*
 * Builds the remaining-transfers label from the user team, the selected matchday and the transfers
 * counted by the team manager. A team with accounting set to 0, or with a booster taken, gets an
 * unlimited "free" label. Accounting mode 1 gets either the count of free transfers left or the
 * penalty points. Any other mode gets the default label.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterTaken

/**
 * Computes the remaining transfers label and its text color:
 *   - accounting == 0 or booster taken: "free" in white
 *   - accounting == 1: remaining free transfers, or the penalty points in
 *     red when more transfers were made than are free
 *   - otherwise: the default label
 */
class TransferRemainingUpdater(
    private val model: TransferTeamViewModel,
) {

    suspend operator fun invoke(): LabelAndTextColor {
        val team = model.userTeam ?: return LabelAndTextColor.DEFAULT
        val bundle = model.bundleModel ?: return LabelAndTextColor.DEFAULT
        val selectedGdId = bundle.selectedMatchDayId


        return if (team.isAccounting != 0 && !team.isBoosterTaken(selectedGdId)) with(team) {
            when (isAccounting) {
                1 -> {
                    val freeTransfersPlayed = model.teamManager.transferredOutAndIn().transferInCount

                    // Transfers in are subtracted from substitutionsLeft, with null counted as 0.
                    // For example, 3 left and 5 transferred in gives 3 - 5 = -2.
                    val numberOfSubsLeft = (this.substitutionsLeft
                        ?: 0).let {
                        if (freeTransfersPlayed > 0) it - freeTransfersPlayed else it
                    }
                    // Zero or more transfers left reads as, for example, "1 free" in white.
                    if (numberOfSubsLeft >= 0) {
                        val freeTransferTranslation = model.store.getTranslation("free")
                        LabelAndTextColor(
                            showInfinity = false,
                            text = "%s %s".format(
                                numberOfSubsLeft.toString(),
                                freeTransferTranslation,
                            ),
                            textColorResId = R.color.uclfantasy_white,
                        )

                    } else {
                        // A negative count multiplied by subsNegativePoints gives the penalty,
                        // shown in the support04 color. For example, -2 * 4.0 = -8.0. A null
                        // subsNegativePoints yields 0.
                        LabelAndTextColor(
                            showInfinity = false,
                            text = model.playerViewTextFormatter.formatPtsString(
                                ((this.subsNegativePoints
                                    ?: 0.0) * numberOfSubsLeft).toFloat()
                            ),
                            textColorResId = R.color.uclfantasy_support04,
                        )

                    }

                }

                else -> LabelAndTextColor.DEFAULT
            }


        } else {
            // showInfinity is set here, unlike in the counted labels, so the view can render the
            // transfers as unlimited.
            LabelAndTextColor(
                showInfinity = true,
                text = model.store.getTranslation("free"),
                textColorResId = R.color.uclfantasy_white,
            )


        }
    }
}
