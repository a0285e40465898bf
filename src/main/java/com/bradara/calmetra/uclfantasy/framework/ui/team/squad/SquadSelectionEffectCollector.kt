/*
 * Turns one-time create-team effects into UI actions on the squad selection screen, such as
 * message popups, a player profile sheet, tooltip balloons, analytics events and navigation to the
 * playing-eleven or player-filter screens. The profile sheet's button callbacks do not change team
 * state here; they send events back into the fragment's view model. Each emission reads the
 * fragment's managers, lifecycle and views at that moment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad

import android.view.View
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonCenterAlign
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipPadding
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateFlowNavigation
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for create-team effects (one-time events).
 * Handles navigation, dialogs, and tooltip displays.
 */
internal class SquadSelectionEffectCollector(
    private val binding: UclfantasyFragmentSquadSelectionBinding,
    private val fragment: SquadSelectionFragment
): FlowCollector<CreateTeamEffect> {
    override suspend fun emit(value: CreateTeamEffect) {
        // Any effect type not listed below falls to the final branch and is dropped without
        // action.
        when (value) {
            is CreateTeamEffect.ShowMessagePopup -> {
                binding.root.showMessage(value.messageData, fragment.inset)
            }

            is CreateTeamEffect.ShowPlayerPopup -> {
                // Hides the soft keyboard before the profile bottom sheet opens.
                binding.root.hideKeyboard()
                // The sheet is shown through the fragment's child fragment manager and gets the
                // fragment's lifecycle, the player id, the button visibility and the matchday id.
                PlayerProfileBottomSheetDialogNew.show(
                    value.player.id,
                    fragment.childFragmentManager,
                    fragment.lifecycle,
                    value.buttonVisibility,
                    object : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {
                        // Each callback captures value.player, so the action applies to the player
                        // the sheet was opened for.
                        override fun onAddPlayer() {
                            fragment.viewModel.setEvent(CreateTeamEvent.AddPlayer(value.player))
                        }

                        override fun onRemovePlayer() {
                            fragment.viewModel.setEvent(CreateTeamEvent.RemovePlayer(value.player))
                        }

                        override fun onMakeCaptain() {
                            fragment.viewModel.setEvent(CreateTeamEvent.MakeCaptain(value.player))
                        }
                    },
                    value.mdId
                )
            }

            is CreateTeamEffect.PickYourPlayerTooltip -> {
                // If the anchor's get() returns null, no tooltip is shown; tapping the tooltip
                // hands its balloon to showHelperBalloon.
                value.anchor.get()?.let { view ->
                    view.showFantasyBalloon(
                        TooltipContent(value.message),
                        padding = TooltipPadding(start = 5, end = 5),
                        onClick = { balloon -> showHelperBalloon(view, fragment, balloon) }
                    )
                }
            }

            is CreateTeamEffect.RemainingBudgetTooltip -> {
                // The Helper event is logged as soon as this effect arrives, before the balloon is
                // shown, whereas the pick-player tooltip logs it only when tapped.
                fragment.track.event(
                    "Helper",
                    EventName.Helper,
                     screenParams = fragment.screenParams
                )

                // On click, the budget icon's balloon is passed to showBudgetTooltip, which shows
                // it at the same icon.
                binding.ivBudgetTooltip.showFantasyBalloon(
                    value.tooltipContent,
                    0.8f,
                    onClick = { balloon -> showBudgetTooltip(binding, balloon) }
                )
            }

            is CreateTeamEffect.Navigation ->{
                // Only NAVIGATE_TO_PLAYING_11 is handled here, and any other navigation value does
                // nothing.
                when (value.navigation) {
                    CreateFlowNavigation.NAVIGATE_TO_PLAYING_11 ->
                        fragment.fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
                    else -> Unit
                }
            }

            is CreateTeamEffect.NavigateToPlayerFilter ->{
                // Opens the filter screen for the player position carried by the effect.
                fragment.fantasyNavigate(
                    CreatePlayerFilterFragment.newInstance(value.playerPosition),
                    "CreatePlayerFilterFragm"
                )
            }

            is CreateTeamEffect.TrackCaptainSelection -> {
                // This effect only records a Pick Captain event under the CreateTeam name, with no
                // UI change.
                fragment.track.event(
                    "Pick Captain",
                    EventName.CreateTeam,
                     screenParams = fragment.screenParams
                )
            }

            else -> Unit
        }
    }

    /**
     * Balloon click handlers used by the tooltip branches, each taking its views and fragment as
     * parameters.
     */
    companion object{
        fun showHelperBalloon(
            view: View,
            fragment: SquadSelectionFragment,
            helperBalloon: Balloon
        ){
            // Places the balloon below the anchor, shifted up by (-12).px, then logs the same
            // Helper event as the budget tooltip.
            helperBalloon.showAlignBottom(view, yOff = (-12).px)
            fragment.track.event(
                "Helper",
                EventName.Helper,
                screenParams = fragment.screenParams
            )
        }

        // Shows the balloon centered below the budget tooltip icon
        fun showBudgetTooltip(binding: UclfantasyFragmentSquadSelectionBinding, helperBalloon: Balloon) {
            helperBalloon.showAtCenter(binding.ivBudgetTooltip, centerAlign = BalloonCenterAlign.BOTTOM)
        }
    }
}
