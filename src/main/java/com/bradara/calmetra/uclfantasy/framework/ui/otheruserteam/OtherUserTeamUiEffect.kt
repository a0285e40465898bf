/*
 * One-off effects for the other-user team screen: setting the bottom view's visibility or showing
 * the compare-team tooltip.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect

sealed class OtherUserTeamUiEffect : UiEffect {
    data class BottomViewVisibilityState(
        val isVisible : Boolean
    ) : OtherUserTeamUiEffect()
    data object ShowCompareTeamTooltip : OtherUserTeamUiEffect()

}
