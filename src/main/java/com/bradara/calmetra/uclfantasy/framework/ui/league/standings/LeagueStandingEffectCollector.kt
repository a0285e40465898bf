/*
 * Turns each StandingUiEffect from the standings view model into an action on the fragment: it
 * shows an invite or new-manager bottom sheet, navigates with fantasyNavigate, shows a message
 * bar, forwards a sponsor click, or tracks the screen. Because it is a FlowCollector,
 * handleEffects passes it straight to collect, and emit handles the effects one at a time on that
 * coroutine.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the fragment so it can reach its view models, track and inset.
 */
class LeagueStandingEffectCollector(
    private val fragment: LeagueStandingComposableFragment
) : FlowCollector<StandingUiEffect> {
    override suspend fun emit(value: StandingUiEffect) {
        // The navigation branches push new fragments under fixed tags, and TrackScreen calls
        // requireActivity, which needs the fragment to be attached.
        when (value) {
            is StandingUiEffect.ShowInvitePopup -> fragment.run {
                // The league id and name come from the view model's current state, not from the
                // effect, so a null leagueInfoBundle produces empty strings.
                InviteYourFriendBottomSheetFragment.show(
                    leagueId = viewModel.currentState.leagueInfoBundle?.leagueId.orEmpty(),
                    leagueName = viewModel.currentState.leagueInfoBundle?.leagueName.orEmpty(),
                    privateLeagueCode = value.inviteYourFriendBundle.privateLeagueCode.orEmpty(),
                    privateLeagueLink = value.inviteYourFriendBundle.privateLeagueLink.orEmpty(),
                    fragmentManager = childFragmentManager
                )
            }

            is StandingUiEffect.NavigateToOtherUserTeam -> fragment.fantasyNavigate(
                fragment = OtherUserTeamFragment.newInstance(
                    leagueInfoBundle = value.leagueInfoBundle,
                    currentClickUserTeam = value.currentClickUserTeam,
                    myTeamUserTeam = value.myTeamUserTeam
                ),
                tag = "OtherUserTeamFragment"
            )

            is StandingUiEffect.NavigateToLeagueSetting -> fragment.fantasyNavigate(
                fragment = LeagueSettingsFragment.newInstance(value.bundle),
                tag = "LeagueSettingsFragment"
            )

            is StandingUiEffect.ShowManagerAddedScreen -> fragment.run {
                // The child fragment manager ties the sheet to this fragment.
                NewManagerAddedBottomSheetFragment.show(
                    newManagerItems = value.nameManagerItems,
                    fragmentManager = childFragmentManager
                )
            }

            is StandingUiEffect.ShowBottomMessageBar -> fragment.showMessage(
                messageData = value.messageData,
                inset = fragment.inset
            )

            // This branch has no "is" because the effect is matched by equality to a single
            // object.
            StandingUiEffect.NavigateToSponsorPage -> fragment.run {
                // Only the shared sponsor view model is told about the click.
                sponsorViewModel.sponsorClick()
            }

            is StandingUiEffect.TrackScreen -> fragment.track.trackScreen(fragment.requireActivity(), value.bundle)
        }
    }
}
