/*
 * Holds three separate flags for whether the edit-name, delete and leave league buttons show.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.settings

data class LeagueControlsVisibility(
    val editLeagueNameBtnVisible: Boolean,
    val deleteLeagueBtnVisible: Boolean,
    val leaveLeagueBtnVisible: Boolean,
)
