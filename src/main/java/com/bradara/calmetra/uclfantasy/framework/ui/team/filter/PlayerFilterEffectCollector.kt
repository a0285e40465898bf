/*
 * Turns player-filter effects into screen actions: a player profile sheet, message popups, and
 * price, position and team picker sheets. Each picker case first rotates its dropdown arrow to 180
 * degrees. It then gives the sheet two callbacks: one posts an UpdateFilterOption event built from
 * the view model's current filter options, and the other sets the arrow back to 0 on dismiss. The
 * price choice is also tracked through a template looked up in the store's tracking keys. The
 * companion's extension functions run on the fragment, so they read its binding, adapter and view
 * model directly.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage

import kotlinx.coroutines.flow.FlowCollector

class PlayerFilterEffectCollector(
    private val doSafeBinding: UclfantasyFragmentCreatePlayerFilterBinding,
    private val fragment: CreatePlayerFilterFragment
) : FlowCollector<PlayerFilterEffect> {

    override suspend fun emit(value: PlayerFilterEffect) {
        when (value) {
            is PlayerFilterEffect.ShowPlayerPopup -> {
                doSafeBinding.root.hideKeyboard()
                // Button presses in the sheet go to PlayerEffectButtonCallbacks, which receives
                // both the fragment and this whole effect.
                PlayerProfileBottomSheetDialogNew.show(
                    playerId = value.player.id,
                    fragmentManager = fragment.childFragmentManager,
                    fragmentLifecycle = fragment.lifecycle,
                    buttonVisibility = value.buttonVisibility,
                    buttonCallbacks = PlayerEffectButtonCallbacks(
                        fragment = fragment,
                        effect = value
                    ),
                    mdDayId = value.mdId
                )

            }

            is PlayerFilterEffect.ShowMessagePopup ->
                doSafeBinding.root.showMessage(
                    value.messageData,
                    fragment.inset?.copy(bottom = fragment.binding.clBottomControls.height)
                )

            PlayerFilterEffect.ShowPricePickerDialog -> {
                // The arrow stays flipped while the sheet is open, and resetPriceArrow, passed as
                // the last argument, turns it back.
                fragment.binding.inclDdPrice.ivDropDown.rotation = 180f
                // The tracking data ties events from the sheet to the CreateTeam event name and
                // this screen's parameters.
                val tracking = TrackingBits(
                    eventName = EventName.CreateTeam,
                    screenBundle = fragment.screenParams
                )

                // The max price falls back to 0f when no constraints or price filter are loaded.
                PriceBottomSheetDialog.show(
                    fragment.childFragmentManager,
                    tracking,
                    fragment.teamManager.getAffordableValue(maxPrice = fragment.store.constraints?.newPriceFilter?.max ?: 0f),
                    true,
                    fragment.viewModel.currentState.filterOptions,
                    { onFilterOptionsChanged(it) },
                    { fragment.resetPriceArrow() }
                )
            }

            PlayerFilterEffect.ShowSkillPickerDialog -> {
                // This is the same arrow flip as in the price case, and resetPositionArrow undoes
                // it.
                fragment.binding.inclDdPosition.ivDropDown.rotation = 180f
                val tracking = TrackingBits(
                    eventName = EventName.CreateTeam,
                    screenBundle = fragment.screenParams
                )

                // Selected skills go to onSkillsSelected, which may also pick a matching position
                // row.
                SkillBottomSheetDialog.show(
                    fragment.childFragmentManager,
                    tracking,
                    fragment.viewModel.currentState.filterOptions,
                    { fragment.onSkillsSelected(it) },
                    { fragment.resetPositionArrow() }
                )
            }

            PlayerFilterEffect.ShowTeamPickerDialog -> {
                // This is the same arrow flip again, undone by resetTeamArrow.
                fragment.binding.inclDdTeam.ivDropDown.rotation = 180f
                val tracking = TrackingBits(
                    eventName = EventName.CreateTeam,
                    screenBundle = fragment.screenParams
                )


                // The chosen clubs replace the clubs in the current filter options through
                // onTeamsSelected.
                TeamFilterBottomSheetDialog.show(
                    fragment.childFragmentManager,
                    tracking,
                    fragment.viewModel.currentState.filterOptions,
                    { fragment.onTeamsSelected(it) },
                    { fragment.resetTeamArrow() }
                )
            }

            is PlayerFilterEffect.ShowKitMessage -> {
                // As with ShowMessagePopup, the inset's bottom is set to the bottom controls'
                // current height, or null is passed when the fragment has no inset. A null third
                // argument is also given.
                doSafeBinding.root.showMessage(
                    value.messageData,
                    fragment.inset?.copy(bottom = fragment.binding.clBottomControls.height),
                    null
                )
            }
        }
    }


    /**
     * Called with the price sheet's result. It tracks the choice first, then posts an update.
     */
    fun onFilterOptionsChanged(filterOption: FilterOptions) {
        // The tracking lookup key is "Affordable" when the affordable toggle is on. Otherwise it
        // is the max price passed through scaleTo, with 0f used when newValueMax is null.
        val selectedValue = if (filterOption.isAffordableEnabled) {
            "Affordable"
        }else{
            (filterOption.newValueMax ?: 0f).scaleTo()
        }
        // Nothing is tracked unless the config has a "Price" map holding that key. The found value
        // fills the template, so a value X gives "Select Price filter - X".
        fragment.store.config?.trackingKeys?.get(TRACKING_KEY)?.get(selectedValue)
            ?.let { mapValue ->
                fragment.track.event(
                    TRACKING_EVENT
                        .replace("{filter_name}", TRACKING_KEY)
                        .replace("{parameter}", mapValue),
                    eventName = EventName.CreateTeam,
                    screenParams = fragment.screenParams
                )
            }

        // Only the price and affordable fields are copied onto the view model's current options,
        // so the skill and club choices are kept.
        fragment.viewModel.setEvent(
            PlayerFilterEvent.UpdateFilterOption(
                fragment.viewModel.currentState
                    .filterOptions.copy(
                        newValueMin = filterOption.newValueMin,
                        newValueMax = filterOption.newValueMax,
                        affordableMin = filterOption.affordableMin,
                        affordableMax = filterOption.affordableMax,
                        isAffordableEnabled = filterOption.isAffordableEnabled
                    )
            )
        )
    }


    /**
     * These extension functions on the fragment are handed to the picker sheets as their select
     * and dismiss callbacks.
     */
    companion object {
        private const val TRACKING_KEY = "Price"
        private const val TRACKING_EVENT = "Select {filter_name} filter - {parameter}"


        /**
         * Called when the price sheet closes, undoing the 180-degree flip made before it opened.
         */
        fun CreatePlayerFilterFragment.resetPriceArrow() {
            binding.inclDdPrice.ivDropDown.rotation = 0f
        }

        /**
         * Replaces the skill list in the current filter options.
         */
        fun CreatePlayerFilterFragment.onSkillsSelected(selectedSkills: List<Skill>) {
            val filterOption = viewModel.currentState
                .filterOptions.copy(skill = selectedSkills)

            // When the first selected skill's id equals some row's playerPosition.skill in the
            // position adapter's list, that first matching row is used. An empty selection, a
            // missing adapter or no match gives null.
            val playerPosition = selectedSkills.firstOrNull()?.id?.let { skillId ->
                playerAndPositionAdapter?.currentList
                    ?.firstOrNull { it.playerPosition.skill == skillId }
            }
            // The matched row's playerPosition goes with the update, or null when nothing matched.
            viewModel.setEvent(
                PlayerFilterEvent.UpdateFilterOption(filterOption, playerPosition?.playerPosition)
            )
        }

        fun CreatePlayerFilterFragment.resetPositionArrow() {
            binding.inclDdPosition.ivDropDown.rotation = 0f
        }

        /**
         * Replaces the clubs with the given list as is, so an empty list clears the club filter in
         * the options.
         */
        fun CreatePlayerFilterFragment.onTeamsSelected(it: List<Team>) {
            viewModel.setEvent(
                PlayerFilterEvent.UpdateFilterOption(
                    viewModel.currentState.filterOptions.copy(
                        clubs = it
                    )
                )
            )
        }

        /**
         * Called when the team sheet closes, turning the team arrow back to 0.
         */
        fun CreatePlayerFilterFragment.resetTeamArrow() {
            binding.inclDdTeam.ivDropDown.rotation = 0f
        }
    }

}
