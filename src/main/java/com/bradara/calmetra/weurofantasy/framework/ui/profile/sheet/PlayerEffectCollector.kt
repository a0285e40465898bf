/*
 * Handles one-off effects from the player profile view model by type. These are returning an
 * action button result, opening a web page or an editorial article, and showing a domestic form
 * tip balloon. The dialog's domesticFormTipMessage field is state shared across effects. The tip
 * effect sets it, the callback registered through p sets it back to null, and the web page effect
 * calls f() on it through a safe call before navigating.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerEffectCollector(private val dialog: PlayerProfileBottomSheetDialogNew):
    FlowCollector<PlayerPopupUiEffect> {
    override suspend fun emit(value: PlayerPopupUiEffect) {
        when (value) {
            is PlayerPopupUiEffect.ActionButtonEffect -> {
                // The listener registered for PAGE_ACTION_REQUEST_KEY must read the id under the
                // exact "button_id" key. The sheet is dismissed right after the result is set.
                dialog.setFragmentResult(
                    TeamSelectionFragment.PAGE_ACTION_REQUEST_KEY,
                    bundleOf("button_id" to value.buttonId)
                )
                dialog.safeDismiss()
            }
            is PlayerPopupUiEffect.NavigateToDomesticFormWebPage -> {
                dialog.domesticFormTipMessage?.f()
                dialog.fantasyNavigate(
                    fragment = WebViewFragment.invoke(
                        title = value.title,
                        url = value.url
                    ),
                    stackName = "RulesFragment"
                )
                // dismissAllowingStateLoss dismisses even if the instance state has already been
                // saved.
                dialog.dismissAllowingStateLoss()
            }

            is PlayerPopupUiEffect.NavigateToEditorialArticlePage -> {
                // Unlike the web page branch, this one leaves the sheet open.
                dialog.fantasyNavigate(
                    fragment = ArticleFragment.newInstance(
                        articleIdentifier = value.articleIdentifier
                    ),
                    stackName = "ArticleFragment"
                )
            }

            is PlayerPopupUiEffect.ShowDomesticFormTipMessage -> {
                // When get() yields null, emit returns at once and no tip is shown.
                val view = value.view.get() ?: return
                dialog.domesticFormTipMessage = view.showFantasyBalloon(
                    message = value.message,
                    arrowPosition = 0.8f
                )
                // Setting the field back to null in this callback lets the safe call before web
                // navigation skip it once it has run.
                dialog.domesticFormTipMessage?.p { dialog.domesticFormTipMessage = null }
            }
        }
    }
}
