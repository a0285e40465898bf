/*
 * Immutable value holding one flag that says whether the button is visible.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

data class MyTeamPitchButtonView(
    val isVisible: Boolean,
)
