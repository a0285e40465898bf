/*
 * Shows a warning bottom popup with translated texts when the view model's network status is not
 * Available, and returns whether it did, so one call can both warn and act as a guard; the popup's
 * only button runs an empty action.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton

fun BottomPopupMessage.shouldShowNoInternetPopup(
    fantasyViewModel: FantasyViewModel
): Boolean {
    // Any value other than Available counts as offline, null included.
    val shouldShowPopup = fantasyViewModel.networkStatus.value != NetworkStatus.Available
    if (shouldShowPopup) {
        showBottomPopup(
            icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
            title = fantasyViewModel.store.getTranslation("unableToConnected"),
            desc = fantasyViewModel.store.getTranslation("looksLike"),
            buttonPrimary = PopupButton(fantasyViewModel.store.getTranslation("gotIt")) {}
        )
    }

    return shouldShowPopup
}
