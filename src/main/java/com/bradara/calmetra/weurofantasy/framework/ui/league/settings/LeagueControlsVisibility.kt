/*
 * Holds three flags that say whether each league settings button is shown.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.settings

data class LeagueControlsVisibility(
    val editLeagueNameBtnVisible: Boolean,
    val deleteLeagueBtnVisible: Boolean,
    val leaveLeagueBtnVisible: Boolean
)
