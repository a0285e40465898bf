/*
 * Carries two button visibility flags, both false unless set.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

data class MenuItemVisibility(
    val isAddMemberBtnVisible: Boolean = false,
    val isSettingBtnVisible: Boolean = false,
)
