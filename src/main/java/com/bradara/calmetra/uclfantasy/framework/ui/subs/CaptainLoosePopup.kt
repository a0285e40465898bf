/*
 * Guards a captain change. When the current captain already has an overall point value, a warning
 * popup asks for confirmation, and only its primary button runs the callback, while cancel does
 * nothing. Otherwise the callback runs at once with no popup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton

fun BottomPopupMessage.showLooseCaptainPointMessage(
    captainPlayer: Player,
    store: Store,
    canChangeCaptainCallback: () -> Unit
){
    // Any non-null overallPoint, even zero, shows the prompt.
    if(captainPlayer.overallPoint != null){
        showBottomPopup(
            icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
            title = store.getTranslation("captainConfirmTitleMessage"),
            desc = store.getTranslation("captainConfirmMessage"),
            buttonPrimary = PopupButton(
                store.getTranslation("captainConfirmLabel"),
                { canChangeCaptainCallback.invoke() }
            ),
            buttonSecondary = PopupButton(
                store.getTranslation("captainCancelLabel"),
                { }
            )
        )
    } else {
        canChangeCaptainCallback.invoke()
    }
}
