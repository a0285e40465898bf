/*
 * Declares one-off effects for the match detail screen; ShowTapPlayerTip carries the message data
 * for a tap-player tip.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

sealed class MatchDetailUiEffect : UiEffect {

    data class ShowTapPlayerTip(val messageData: MessageData) : MatchDetailUiEffect()
}
