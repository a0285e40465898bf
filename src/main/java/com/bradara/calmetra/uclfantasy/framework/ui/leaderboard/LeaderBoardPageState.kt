/*
 * The three page layouts of the leaderboard screen: private with button flags and an invite-page
 * switch, public, and Unknown, which hides everything.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

sealed class LeaderBoardPageState {
    data class PrivateLeaderBoardState(
        val menuItemVisibility: MenuItemVisibility,
        val showInvitePage: Boolean
    ) : LeaderBoardPageState()

    object PublicLeaderBoardState : LeaderBoardPageState()


    object Unknown : LeaderBoardPageState()
}
