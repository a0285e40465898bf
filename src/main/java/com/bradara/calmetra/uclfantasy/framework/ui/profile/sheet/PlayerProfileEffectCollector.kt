/*
 * Handles one-shot UI effects from the player profile sheet by acting on the owning dialog: it
 * shows a domestic-form tip balloon, opens a web page or article, or reports an action button
 * click. The balloon reference is kept on the owner so that a later navigation effect can dismiss
 * it, and it is cleared when the balloon closes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerProfileEffectCollector(private val owner: PlayerProfileBottomSheetDialogNew) :
    FlowCollector<PlayerPopupUiEffect> {
    override suspend fun emit(value: PlayerPopupUiEffect) {
        when (value) {
            is PlayerPopupUiEffect.ShowDomesticFormTipMessage -> {
                // The anchor view is held weakly, so if it has already been collected the tip is
                // skipped.
                val tipMessageView = value.view.get() ?: return
                owner.domesticFormTipMessage = tipMessageView.showFantasyBalloon(
                    value.message,
                    0.8f
                )

                // The stored balloon reference is reset to null when the balloon is dismissed.
                owner.domesticFormTipMessage?.setOnBalloonDismissListener {
                    owner.domesticFormTipMessage = null
                }
            }

            is PlayerPopupUiEffect.NavigateToDomesticFormWebPage -> {
                // Closes any open tip before leaving, so it does not outlive the sheet.
                owner.domesticFormTipMessage?.dismiss()
                owner.fantasyNavigate(
                    WebViewFragment(value.title, value.url),
                    "RulesFragment"
                )
                owner.dismissAllowingStateLoss()
            }

            is PlayerPopupUiEffect.NavigateToEditorialArticlePage -> {
                // Unlike the web page branch, this branch leaves the sheet open after opening the
                // article.
                owner.fantasyNavigate(
                    ArticleFragment.newInstance(
                        id = value.articleIdentifier
                    ),
                    "ArticleFragment"
                )
            }

            is PlayerPopupUiEffect.ActionButtonEffect -> {
                // Publishes the clicked id under the "button_id" key to whoever listens for
                // BUTTON_CLICK_RESULT_KEY, then closes the sheet.
                owner.setFragmentResult(BUTTON_CLICK_RESULT_KEY, bundleOf("button_id" to value.buttonId))
                owner.safeDismiss()
            }
        }
    }
}
