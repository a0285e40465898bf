/*
 * Turns player-card button taps on the my-team screen into actions, using the team and selected
 * match day from the fragment's view model. Substitute and transfer actions log an analytics
 * event, hide the tab bar and open a new screen on the parent fragment, with the tapped player
 * preselected. Captain changes go through a confirmation message first. Navigating actions do
 * nothing when the team or match day is not loaded.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.fixture.isAnyMatchInLineup
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.subs.showLooseCaptainPointMessage
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubsBundleModel
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamFragment

/**
 * Each instance is bound to one fragment and one player, and every action here targets that
 * player.
 */
class PlayerProfileButtonCallbacks(
    private val fragment: MyTeamFragment,
    private val player: Player,
) : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {

    override fun onSubstituteOut() {
        // If either value is null, the method returns before any tracking, tab-bar change or
        // navigation happens.
        val userTeam = fragment.myTeamViewModel.userTeam.value ?: return
        val matchDay = fragment.myTeamViewModel.selectedMatchDay.value ?: return

        fragment.track.event("Start Substitutes - Player Card", EventName.Transfer, screenParams = fragment.currentScreenParams)
        FantasyCalmeTra.showTabBar(false)
        // requireParentFragment throws if the fragment has no parent. A missing match-day or phase
        // id is sent as 0.
        fragment.requireParentFragment()
            .fantasyNavigate(
                SubstituteTeamFragment.newInstance(
                    SubsBundleModel(
                        userTeam = userTeam.copy(),
                        selectedMatchDayId = matchDay.fixture.mdId ?: 0,
                        selectedPhaseId = matchDay.fixture.phId ?: 0,
                        selectedPlayer = player.id,
                        showLineUpStatus = fragment.myTeamViewModel.selectedMatchDay.value?.fixture.isAnyMatchInLineup(),
                    ),
                ),
                "SubstituteTeamFragment",
            )
    }

    /**
     * Builds exactly the same event and bundle as onSubstituteOut, so the substitute screen cannot
     * tell which button opened it.
     */
    override fun omSubstituteIn(){
        val userTeam = fragment.myTeamViewModel.userTeam.value ?: return
        val matchDay = fragment.myTeamViewModel.selectedMatchDay.value ?: return
        fragment.track.event("Start Substitutes - Player Card",EventName.Transfer, screenParams = fragment.currentScreenParams)
        FantasyCalmeTra.showTabBar(false)
        fragment.requireParentFragment().fantasyNavigate(
            SubstituteTeamFragment.newInstance(
                SubsBundleModel(
                    userTeam = userTeam.copy(),
                    selectedMatchDayId = matchDay.fixture.mdId ?: 0,
                    selectedPhaseId = matchDay.fixture.phId ?: 0,
                    selectedPlayer = player.id,
                    showLineUpStatus = fragment.myTeamViewModel.selectedMatchDay.value?.fixture.isAnyMatchInLineup()
                )
            ),
            "SubstituteTeamFragment"
        )
    }

    /**
     * The current captain is found as the player whose isCaptain equals 1.
     */
    override fun onMakeCaptain() {
        val captain = fragment.myTeamViewModel.userTeam.value?.players?.find {
            it.isCaptain == 1
        }
        // If no player has that flag, or the team is not loaded, nothing happens at all: no
        // message and no captain change.
        captain?.let {
            fragment.bottomPopupMessage.showLooseCaptainPointMessage(
                captainPlayer = it,
                store = fragment.myTeamViewModel.store
            ) {
                // makeCaptain is called only from inside the message callback, never directly
                // here.
                fragment.myTeamViewModel.makeCaptain(
                    player = player,
                )
            }
        }
    }

    override fun onTransferOut(){
        val userTeam = fragment.myTeamViewModel.userTeam.value ?: return
        val matchDay = fragment.myTeamViewModel.selectedMatchDay.value ?: return
        fragment.track.event("Start Transfers - Player Card", EventName.Transfer, screenParams = fragment.currentScreenParams)
        // The fixture supplies the ids, the deadline and the first match's gdId. The gdId falls
        // back to the string "0" when the match list is null or empty.
        val fixture = matchDay.fixture
        FantasyCalmeTra.showTabBar(false)
        // Unlike the substitute actions, this uses parentFragment?., so with no parent the
        // navigation is skipped. The event has already been tracked and the tab bar already hidden
        // by then.
        fragment.parentFragment?.fantasyNavigate(
           TransferTeamFragment.newInstance(
                TransferBundleModel(
                    userTeam = userTeam.copy(),
                    selectedMatchDayId = fixture.mdId ?: 0,
                    selectedPhaseId = fixture.phId ?: 0,
                    deadlineDateTime = fixture.deadlineLocalWithOffset,
                    selectedPlayer = player.id,
                    firstMatchGdId = fixture.match?.firstOrNull()?.gdId ?: "0",
                    showLineUpStatus = fixture.isAnyMatchInLineup(),
                    isPreTour = fragment.myTeamViewModel.isPreTour
                ),
            ),
           "TransferTeamFragment",
       )
    }

}
