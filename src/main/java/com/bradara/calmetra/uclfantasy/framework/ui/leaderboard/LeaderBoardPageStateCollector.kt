/*
 * Applies each leaderboard page state to the fragment's views. Every branch sets the same five
 * views (leaderboard body, invite include, ad container and the two header buttons), so nothing
 * from the previous state stays visible. StateFlow skips values equal to the last one, so an
 * identical state does not rerun adapter setup or invite binding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.core.view.isVisible

import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

import kotlinx.coroutines.flow.FlowCollector

internal class LeaderBoardPageStateCollector(private val fragment: LeaderBoardFragment) :
    FlowCollector<LeaderBoardPageState> {

    override suspend fun emit(value: LeaderBoardPageState) {
        when (value) {
            is LeaderBoardPageState.PrivateLeaderBoardState -> {
                fragment.binding.imgBtnAddMember.isVisible =
                    value.menuItemVisibility.isAddMemberBtnVisible
                fragment.binding.imgBtnSettings.isVisible =
                    value.menuItemVisibility.isSettingBtnVisible

                // The invite page replaces both the leaderboard body and the ad; the adapters are
                // set up only when the body is shown.
                if (value.showInvitePage) {
                    fragment.binding.llLeaderboardBody.hide()
                    fragment.binding.inclLeagueInvite.root.show()
                    fragment.binding.flAd.hide()
                    fragment.bindInviteYouFriend()
                } else {
                    fragment.binding.llLeaderboardBody.show()
                    fragment.binding.inclLeagueInvite.root.hide()
                    fragment.binding.flAd.show()
                    fragment.setUpAdapters()
                }
            }

            is LeaderBoardPageState.PublicLeaderBoardState -> {
                fragment.binding.llLeaderboardBody.show()
                fragment.binding.inclLeagueInvite.root.hide()
                fragment.binding.flAd.show()
                fragment.binding.imgBtnAddMember.hide()
                fragment.binding.imgBtnSettings.hide()
                fragment.setUpAdapters()
            }

            // Initial state before a bundle is seen: nothing is shown and no adapters are built.
            LeaderBoardPageState.Unknown -> {
                fragment.binding.llLeaderboardBody.hide()
                fragment.binding.inclLeagueInvite.root.hide()
                fragment.binding.flAd.hide()
                fragment.binding.imgBtnAddMember.hide()
                fragment.binding.imgBtnSettings.hide()
            }
        }
    }
}
