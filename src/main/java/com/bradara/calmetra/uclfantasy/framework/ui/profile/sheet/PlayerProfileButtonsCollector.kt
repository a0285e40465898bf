/*
 * Builds the action buttons for the player profile sheet from a ButtonVisibility value. Each
 * emission creates the full list of fourteen candidates, each pairing an id, icon, translated
 * label and availability. It then keeps only those marked YES or DISABLED and emits the result
 * downstream. Labels are fetched from the view model's store on every emission, so translation
 * changes show up with the next value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import kotlinx.coroutines.flow.FlowCollector

class PlayerProfileButtonsCollector(
    private val collector: FlowCollector<List<ButtonData>>,
    private val model: PlayerProfileViewModel) : FlowCollector<ButtonVisibility> {

    override suspend fun emit(value: ButtonVisibility) {
        // The list order sets the order of the buttons that survive filtering. CANCEL_SUB and
        // REMOVE_PLAYER share the same remove icon. The four view-skill labels fill {skill} by
        // plain string replace with the skill's short name, not through a translation placeholder
        // map.
        var buttons = listOf(
            ButtonData(
                ButtonDataId.MAKE_CAPTAIN,
                R.drawable.uclfantasy_ic_captain,
                model.store.getTranslation("captainIconLabel"),
                value.isMakeCaptainButtonVisible
            ),
            ButtonData(
                ButtonDataId.TRANSFER_OUT,
                R.drawable.uclfantasy_ic_fantasy_transfer,
                model.store.getTranslation("transferOut"),
                value.isTransferOutButtonVisible
            ),
            ButtonData(
                ButtonDataId.SUB_IN,
                R.drawable.uclfantasy_ic_fantasy_sub_in,
                model.store.getTranslation("subIn"),
                value.isSubstituteInButtonVisible
            ),
            ButtonData(
                ButtonDataId.SUB_OUT,
                R.drawable.uclfantasy_ic_fantasy_sub_out,
                model.store.getTranslation("subOut"),
                value.isSubstituteOutButtonVisible
            ),
            ButtonData(
                ButtonDataId.CANCEL_SUB,
                R.drawable.uclfantasy_ic_fantasy_remove,
                model.store.getTranslation("cancelSubs"),
                value.isCancelSubsButtonVisible
            ),
            ButtonData(
                ButtonDataId.ADD_PLAYER,
                R.drawable.uclfantasy_ic_fantasy_transfer_in,
                model.store.getTranslation("pp_action_add_player"),
                value.isAddButtonVisible
            ),
            ButtonData(
                ButtonDataId.REMOVE_PLAYER,
                R.drawable.uclfantasy_ic_fantasy_remove,
                model.store.getTranslation(
                    "pp_action_remove_player",
                    obj = { store: StorageService?, key: String? ->
                        if (store != null && !key.isNullOrBlank()) {
                            // Returns an empty label when the store is missing or the key is
                            // blank; otherwise the label is filled with the transfer limit and the
                            // number of transfers made, taken from rawConfig.
                            val config = store.rawConfig
                            // Without an active division for the default game, the limit stays
                            // null and goes into the map as null.
                            val division = store.profile?.activeDivisionForDefaultGameId?.divId
                            val max = division?.let { store.config?.teamConfig?.maxTransfer?.get(it) }
                            // For example, a division limit of 5 with 2 transfers made supplies
                            // maxTransfers 5 and currentTransfers 2; how they read depends on the
                            // translation.
                            store.getTranslation(
                                key, mapOf(
                                    Pair("maxTransfers", max),
                                    Pair("currentTransfers", config?.transfersMade)
                                )
                            )
                        } else ""
                    }),
                value.isRemoveButtonVisible
            ),
            ButtonData(
                ButtonDataId.TRANSFER_IN,
                R.drawable.uclfantasy_ic_fantasy_transfer,
                model.store.getTranslation("pp_action_trans_in"),
                value.isTransferInButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_FORWARD,
                R.drawable.uclfantasy_ic_player_popup_forwards,
                model.store.getTranslation("viewSkill")
                    .replace("{skill}", Skill.FORWARD.short),
                value.isShowForwardButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_MIDFIELDER,
                R.drawable.uclfantasy_ic_player_popup_midfielders,
                model.store.getTranslation("viewSkill")
                    .replace("{skill}", Skill.MIDFIELDER.short),
                value.isShowMidFielderButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_DEFENDER,
                R.drawable.uclfantasy_ic_player_popup_defenders,
                model.store.getTranslation("viewSkill")
                    .replace("{skill}", Skill.DEFENDER.short),
                value.isShowDefenderButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_GOALKEEPER,
                R.drawable.uclfantasy_ic_player_popup_goalkeepers,
                model.store.getTranslation("viewSkill")
                    .replace("{skill}", Skill.GOALKEEPER.short),
                value.isShowGoalKeeperButtonVisible
            ),
            ButtonData(
                ButtonDataId.RECOVER,
                R.drawable.uclfantasy_ic_player_popup_recover,
                model.store.getTranslation("pp_action_recover_player"),
                value.isRecoverButtonVisible
            ),
            ButtonData(
                ButtonDataId.SWITCH_ORDER,
                R.drawable.uclfantasy_ic_player_popup_switch,
                model.store.getTranslation("pp_action_switch_order"),
                value.isSwitchButtonVisible
            )
        )

        // DISABLED buttons stay in the list alongside YES ones; any other availability value
        // removes the button.
        buttons = buttons.filter {
            it.actionAvailability == ActionAvailability.YES
                    || it.actionAvailability == ActionAvailability.DISABLED
        }

        // One list is emitted per ButtonVisibility value; if nothing passes the filter, the
        // emitted list is empty.
        collector.emit(buttons)
    }

}
