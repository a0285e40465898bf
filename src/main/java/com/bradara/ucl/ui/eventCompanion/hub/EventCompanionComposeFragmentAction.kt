/*
 * Implements a no-argument function whose invoke dispatches on the action code, acting on the
 * fragment's screen view model, navigator and openers. Code 0 tracks a click, writes
 * per-competition flags into the user-tag preferences according to login state, then opens the
 * event companion onboarding. Code 1 captures the fragment's arguments and returns a factory that
 * builds the view model through the assisted factory. Every other code acts and returns Unit.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.putBooleanInMap
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.OnBoardingArgs
import kotlinx.coroutines.launch

/**
 * Actions of [EventCompanionComposeFragment], selected by [action]:
 * 0 opens the fan pass, 1 builds the screen view model factory,
 * 2 opens the user profile, any other value navigates back.
 */
class EventCompanionComposeFragmentAction(
    @JvmField val fragment: EventCompanionComposeFragment,
    @JvmField val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> with(fragment.screenViewModel) {
                val competitionId = competitionId
                val ticketsAndBenefitsRepository = ticketsAndBenefitsRepository
                // The cast expects the UI state to be an EventCompanionScreenStateModel, and any
                // other state type throws ClassCastException.
                val userHasTickets = (uiState.value as EventCompanionScreenStateModel).userHasTickets

                // The ticket flag is sent as text, so userHasTickets = true sends is_ticket_holder
                // = yes and false sends no.
                GlobalTrackerHelper.Click.track(
                    clickTracking = ClickTrackingDefinition(
                        eventName = "spectator_open_fan_pass",
                        action = "Open fan pass",
                        label = "spectator",
                        extraMetadata = mutableMapOf(
                            "spectator_interaction" to "Open fan pass",
                            "is_ticket_holder" to if (userHasTickets) "yes" else "no",
                        ),
                    ),
                )

                // Each flag map is keyed by competitionId, so every competition keeps its own
                // values. A logged-in user is marked as having interacted for benefits and has the
                // new-benefits flag cleared, while a guest is only marked for onboarding.
                if (loginManagerProvider.isLoggedIn()) {
                    ticketsAndBenefitsRepository.localDataSource.userTagsPrefs.preferences.putBooleanInMap(
                        mapKey = "USER_INTERACTED_ALVIRO_FOR_BENEFITS_V2",
                        key = competitionId,
                        value = true,
                    )
                    ticketsAndBenefitsRepository.localDataSource.userTagsPrefs.preferences.putBooleanInMap(
                        mapKey = "USER_HAS_NEW_BENEFITS_V2",
                        key = competitionId,
                        value = false,
                    )
                } else {
                    ticketsAndBenefitsRepository.localDataSource.userTagsPrefs.preferences.putBooleanInMap(
                        mapKey = "USER_INTERACTED_ALVIRO_FOR_ONBOARDING_V2",
                        key = competitionId,
                        value = true,
                    )
                }

                viewModelScope.launch {
                }
                // Navigation happens after the preferences are written and always passes
                // fromDeepLink = true, whatever the fragment's own fromDeepLink is.
                eventCompanionOpener.open(
                    OnBoardingArgs(
                        competitionId = competitionId,
                        fromDeepLink = true,
                    ),
                )
            }

            1 -> {
                // The fragment's values are read when the action runs, so the initializer uses
                // these captured copies rather than reading the fragment again when the view model
                // is created.
                val assistedFactory = fragment.viewModelAssistedFactory
                val competitionId = fragment.competitionId
                val preSelectedCityId = fragment.preSelectedCityId
                val selectedTab = fragment.selectedTab
                val matchId = fragment.matchId
                val showSnackBar = fragment.showSnackBar
                val fromDeepLink = fragment.fromDeepLink
                // This is the only branch that returns something other than Unit, a
                // ViewModelProvider.Factory.
                return viewModelFactory {
                    initializer {
                        // The arguments are not in the order captured above: matchId comes before
                        // showSnackBar and selectedTab.
                        assistedFactory.create(
                            competitionId,
                            preSelectedCityId,
                            matchId,
                            showSnackBar,
                            selectedTab,
                            fromDeepLink,
                        )
                    }
                }
            }

            2 -> {
                fragment.screenViewModel.spectatorAnalyticsHelper.trackClick(
                    clickAction = "Open user profile",
                    clickLabel = "spectator",
                    metadata = null,
                )

                // The profile opens with a null argument, after the click has been tracked.
                fragment.profileOpener.openProfile(null)
            }

            else -> fragment.navigator.goBack()
        }
        // Branch 0, branch 2 and the default branch all end here.
        return Unit
    }
}
