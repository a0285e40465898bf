/*
 * Defines the closed set of one-shot effects for the team-creation screen, each subclass carrying
 * only the data needed for one navigation, popup, tooltip, tracking or success event. Because the
 * class is sealed, a `when` over these effects can cover every case without an `else` branch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.view.View
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import java.lang.ref.WeakReference

sealed class CreateTeamEffect : UiEffect {
    /**
     * A singleton with no payload, since a captain-selection tracking event needs no data.
     */
    object TrackCaptainSelection : CreateTeamEffect()
    data class Navigation(
        val navigation: CreateFlowNavigation
    ) : CreateTeamEffect()
    data class ShowMessagePopup(
        val messageData: MessageData
    ) : CreateTeamEffect()

    data class ShowPlayerPopup(
        val mdId: Int,
        val player: Player,
        val playerPosition: PlayerPosition?,
        val buttonVisibility: ButtonVisibility
    ) : CreateTeamEffect()

    data class NavigateToPlayerFilter(val playerPosition: PlayerPosition?) : CreateTeamEffect()


    /**
     * The anchor view is held weakly so the effect does not keep it alive, and `anchor.get()` may
     * return null by handling time.
     */
    data class PickYourPlayerTooltip(
        val anchor: WeakReference<View>,
        val message: String
    ) : CreateTeamEffect()


    data class RemainingBudgetTooltip(
        val tooltipContent: TooltipContent
    ) : CreateTeamEffect()

    /**
     * Defaults give a one-button sheet with the close icon shown.
     */
    data class ShowBottomSheetPopup(
        val title: String,
        val subTitle: String,
        val buttonPrimary: PopupButton,
        val buttonSecondary: PopupButton? = null,
        val showCloseIcon: Boolean = true
    ) : CreateTeamEffect()

    data class TeamSavedSuccess(val message: String) : CreateTeamEffect()

    data class ShowRulesPage(val id: String) : CreateTeamEffect()
}
