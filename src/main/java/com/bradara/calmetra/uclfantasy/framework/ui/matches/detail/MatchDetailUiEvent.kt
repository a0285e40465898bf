/*
 * Declares match detail events; EnableLiveScoreUpdate carries a flag that turns live score updates
 * on or off.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

sealed class MatchDetailUiEvent : UiEvent {

    data class EnableLiveScoreUpdate(val enable: Boolean) : MatchDetailUiEvent()
}
