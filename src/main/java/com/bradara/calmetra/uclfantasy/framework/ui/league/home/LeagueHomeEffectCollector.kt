/*
 * Carries out the one-off effects emitted by the league home view model on behalf of
 * LeagueHomeFragment, which collects them only while its view is started. Each branch opens a
 * sheet or popup, navigates with fantasyNavigate, logs a tracking event, or feeds a new event back
 * into the fragment's view model. The create and join sheets send their input back as CreateLeague
 * or JoinLeague events only after the no-internet check passes. Successful create and join both
 * end by refreshing the overview in the shared FantasyViewModel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup.CreateOrJoinBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state of its own; the fragment reference gives access to its view models, tracker,
 * popup helper and child fragment manager.
 */
@Suppress("RemoveExplicitTypeArguments")
class LeagueHomeEffectCollector(private val fragment: LeagueHomeFragment) :
    FlowCollector<LeagueHomeUiEffect> {
    /**
     * Object effects such as TrackFavTeamSkip, NavigateToSponsorPage and RefreshLeague are matched
     * by equality, and effects carrying data by is checks.
     */
    override suspend fun emit(value: LeagueHomeUiEffect) {
        when (value) {
            is LeagueHomeUiEffect.ShowCreateLeagueSheet -> {
                // The sheet's callback gets the typed league name and sends CreateLeague only when
                // shouldShowNoInternetPopup returns false, answering true; otherwise it answers
                // false and sends no event.
                CreateOrJoinBottomSheetDialogFragment.show(
                    createOrJoinLeagueDataModel = value.createOrJoinLeagueDataModel,
                    buttonClickCallback = { leagueName ->
                        if (!fragment.bottomPopupMessage.shouldShowNoInternetPopup(fragment.fantasyViewModel)) {
                            fragment.viewModel.setEvent(LeagueHomeUiEvent.CreateLeague(leagueName))
                            true
                        } else {
                            false
                        }
                    },
                    fragmentManager = fragment.childFragmentManager,
                )
            }
            is LeagueHomeUiEffect.ShowJoinLeagueSheet -> {
                // Same no-internet guard as the create sheet; a code typed here is always sent
                // with isThroughDeeplink = false, which later selects the "Join League By Code"
                // tracking event.
                CreateOrJoinBottomSheetDialogFragment.show(
                    createOrJoinLeagueDataModel = value.createOrJoinLeagueDataModel,
                    buttonClickCallback = { leagueCode ->
                        if (!fragment.bottomPopupMessage.shouldShowNoInternetPopup(fragment.fantasyViewModel)) {
                            fragment.viewModel.setEvent(
                                LeagueHomeUiEvent.JoinLeague(leagueCode, isThroughDeeplink = false),
                            )
                            true
                        } else {
                            false
                        }
                    },
                    fragmentManager = fragment.childFragmentManager,
                )
            }

            is LeagueHomeUiEffect.CreateLeagueSuccess -> {
                // The creation is tracked before the dashboard is opened.
                fragment.track.event(
                    "League Created",
                    EventName.League,
                    screenParams = fragment.screenParams,
                )
                // The dashboard gets the league bundle and the created flag, under the same tag
                // that NavigateToLeagueDashboard uses.
                fragment.fantasyNavigate(
                    LeagueDashboardComposableFragment.newInstance(
                        value.leagueInfoBundle,
                        value.leagueCreatedSuccessfully,
                    ),
                    "LeagueComposableFragment",
                )
                // Runs after navigation has been requested, so the shared overview picks up the
                // new league.
                fragment.fantasyViewModel.refreshOverview()
            }
            is LeagueHomeUiEffect.SuccessJoinLeague -> {
                // The flag set on the JoinLeague event decides which of the two event names is
                // logged.
                if (value.isThroughDeeplink) {
                    fragment.track.event(
                        "Join League By Link",
                        EventName.League,
                        screenParams = fragment.screenParams,
                    )
                } else {
                    fragment.track.event(
                        "Join League By Code",
                        EventName.League,
                        screenParams = fragment.screenParams,
                    )
                }
                // The success message is shown before the shared overview is refreshed.
                fragment.showMessage(value.message, null)
                fragment.fantasyViewModel.refreshOverview()
            }

            is LeagueHomeUiEffect.ShowMessage -> {
                fragment.showMessage(value.message, null)
            }

            LeagueHomeUiEffect.TrackFavTeamSkip -> {
                fragment.track.event(
                    "Public Club League - Hide",
                    EventName.League,
                    screenParams = fragment.screenParams,
                )
            }

            is LeagueHomeUiEffect.TrackFavTeamUpdate -> {
                // The club is substituted into the placeholder; for example, club "X" gives
                // "Public Club League - Join - X".
                fragment.track.event(
                    "Public Club League - Join - {{replaceParam}}".replace("{{replaceParam}}", value.club),
                    EventName.League,
                    screenParams = fragment.screenParams,
                )
            }

            is LeagueHomeUiEffect.NavigateToLeagueSetting -> {
                fragment.fantasyNavigate(
                    LeagueSettingsFragment.newInstance(value.bundle),
                    "LeagueSettingsFragment",
                )
            }

            is LeagueHomeUiEffect.NavigateToLeagueDashboard -> {
                fragment.fantasyNavigate(
                    LeagueDashboardComposableFragment.newInstance(value.bundle),
                    "LeagueComposableFragment",
                )
            }

            is LeagueHomeUiEffect.NavigateToLeagueStanding -> {
                // Standings use their own tag, distinct from the dashboard's
                // "LeagueComposableFragment".
                fragment.fantasyNavigate(
                    LeagueStandingComposableFragment.newInstance(value.bundle),
                    "StandingComposableFragment",
                )
            }

            is LeagueHomeUiEffect.ShowInvitePopup -> {
                // Opens in this fragment's child fragment manager, with the league's id, name,
                // code and link passed through unchanged.
                InviteYourFriendBottomSheetFragment.show(
                    leagueId = value.leagueId,
                    leagueName = value.leagueName,
                    privateLeagueCode = value.leagueCode,
                    privateLeagueLink = value.leagueLink,
                    fragmentManager = fragment.childFragmentManager,
                )
            }

            LeagueHomeUiEffect.NavigateToSponsorPage -> {
                // Sponsor navigation is left entirely to the shared sponsor view model.
                fragment.sponsorViewModel.sponsorClick()
            }

            is LeagueHomeUiEffect.ShowJoinLeagueDeeplinkPopup -> {
                // A secondary button is built only when buttonSecondaryText is non-null, and its
                // click logs "Decline League"; isBack takes the effect's showCloseIcon flag.
                fragment.bottomPopupMessage.showBottomPopup(
                    icon = value.icon,
                    title = value.title,
                    desc = value.subTitle,
                    buttonPrimary = value.buttonPrimary,
                    buttonSecondary = value.buttonSecondaryText?.let {
                        PopupButton(
                            it,
                        ) {
                            fragment.track.event(
                                "Decline League",
                                EventName.League,
                                screenParams = fragment.screenParams,
                            )
                        }
                    },
                    isBack = value.showCloseIcon,
                )
            }

            LeagueHomeUiEffect.RefreshLeague -> {
                // Launched in the view lifecycle scope instead of being called inline, so emit
                // returns at once and the refresh coroutine belongs to the current view.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.refreshLeague()
                }
            }
        }
    }
}
