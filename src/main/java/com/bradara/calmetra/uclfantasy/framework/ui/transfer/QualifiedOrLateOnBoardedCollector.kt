/*
 * Builds a message and button label pair from the team manager's selected players and posts it to
 * the view model's _qualifiedOrLateOnBoardedValue. Each emitted value triggers a full
 * recomputation from the current selection, and the emitted Int itself is never read. Texts come
 * from the store's translations, with companion defaults for two of the keys.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import kotlinx.coroutines.flow.FlowCollector

/**
 * Computes the qualification/late-onboard message and button label and
 * updates TransferTeamViewModel._qualifiedOrLateOnBoardedValue with the result.
 */
class QualifiedOrLateOnBoardedCollector(
    private val model: TransferTeamViewModel,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val newLateOnboards = model.teamManager.selectedPlayers
            .filter { it.isLateOnBoarded }
        val poQualifiedPlayers = model.teamManager.selectedPlayers
            .filter { it.playerStatus == PlayerStatusEnum.PO_QUALIFIED }

        // Cases are checked in order. With no late-onboarded players the play-offs warning wins,
        // even when PO-qualified players are selected. The late-onboard body is used only when
        // some players are late-onboarded and none is PO-qualified. When both lists are non-empty,
        // the message is empty.
        val msg1Pair = when {
            newLateOnboards.isEmpty() -> {
                val temp = model.store.getTranslation("transfer_warning_body") { getPlayOffsInfoText() }
                val btnTemp = model.store.getTranslation("transfer_warning_ctn_btn") { getContinueButtonText() }
                Pair(
                    first = temp,
                    second = btnTemp
                )
            }

            poQualifiedPlayers.isEmpty() -> {
                // The {{matchdayId}} placeholder gets the store constraints' matchday id, or an
                // empty string when the constraints or the id are null.
                val retMsg = model.store.getTranslation("lateOnboardBody")
                    .replace("{{matchdayId}}", model.store.constraints?.matchdayId?.toString() ?: "")

                Pair(
                    first = retMsg,
                    second = model.store.getTranslation("ct_check_team_create_team_btn"),
                )
            }

            else -> Pair(first = "", second = model.store.getTranslation("ct_check_team_create_team_btn"))
        }

        model._qualifiedOrLateOnBoardedValue.value = Pair(
            first = msg1Pair.first,
            second = msg1Pair.second
        )
    }

    companion object {

        /**
         * Default body text used when "transfer_warning_body" has no translation.
         */
        fun getPlayOffsInfoText(): String =
            "Some clubs skip the play-offs. Remember you have unlimited free transfers this MD – and again for the round of 16!"

        /**
         * Default button label used when "transfer_warning_ctn_btn" has no translation.
         */
        fun getContinueButtonText(): String = "Continue"
    }
}
