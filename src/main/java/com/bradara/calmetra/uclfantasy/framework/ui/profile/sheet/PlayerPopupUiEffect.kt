/*
 * Declares the closed set of one-off effects a player popup can emit: a tooltip anchored to a
 * view, navigation to an article or web page, and a button action keyed by ButtonDataId.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.view.View
import com.bradara.calmetra.uclfantasy.framework.ui.common.SpannableTooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import java.lang.ref.WeakReference

sealed class PlayerPopupUiEffect : UiEffect {
    /**
     * The anchor view is held weakly, so get() may return null by the time this effect is handled;
     * consumers must check before showing the tooltip.
     */
    data class ShowDomesticFormTipMessage(
        val view: WeakReference<View>,
        val message: SpannableTooltipContent
    ) : PlayerPopupUiEffect()
    data class NavigateToEditorialArticlePage(val articleIdentifier: String) : PlayerPopupUiEffect()
    data class NavigateToDomesticFormWebPage(val title: String, val url: String) : PlayerPopupUiEffect()
    data class ActionButtonEffect(val buttonId: ButtonDataId) : PlayerPopupUiEffect()
}
