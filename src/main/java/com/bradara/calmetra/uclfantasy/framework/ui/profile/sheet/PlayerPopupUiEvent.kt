/*
 * Lists the user actions a player popup reports: an action button click, a match item picked by
 * phase and mdId, two link taps, and a tap on the domestic form info.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.view.View
import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import java.lang.ref.WeakReference

sealed class PlayerPopupUiEvent : UiEvent {
    data class ActionButtonClick(val buttonId: ButtonDataId) : PlayerPopupUiEvent()
    data class MatchItemClick(val phaseId: FixturePhaseIdEnum, val mdId: Int) : PlayerPopupUiEvent()
    data object SeeHowToScoreLinkClick: PlayerPopupUiEvent()
    data object NewFormatRedirectionLinkClick: PlayerPopupUiEvent()
    /**
     * The clicked view is held weakly, so it can be gone by the time the event is processed.
     */
    data class DomesticFormInfoClick(val view: WeakReference<View>) : PlayerPopupUiEvent()
}
