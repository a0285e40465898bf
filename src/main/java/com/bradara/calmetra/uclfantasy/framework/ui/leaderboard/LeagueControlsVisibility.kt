/*
 * Holds whether the edit-name, delete and leave buttons of a league are shown.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

data class LeagueControlsVisibility(
        val editLeagueNameBtnVisible: Boolean,
        val deleteLeagueBtnVisible: Boolean,
        val leaveLeagueBtnVisible: Boolean,
)
