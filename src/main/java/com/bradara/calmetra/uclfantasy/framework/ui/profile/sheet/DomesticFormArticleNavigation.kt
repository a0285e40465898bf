/*
 * Handles a tap on the domestic form article link. It first closes the held tooltip, if any. Only
 * when the store's config has a domestic article URL does it open that URL in a web view, with the
 * language code replacing {lang}, and then close the sheet.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.skydoves.balloon.Balloon
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import kotlin.jvm.internal.Ref

internal class DomesticFormArticleNavigation(
    private val balloon: Ref.ObjectRef<Balloon?>,
    private val dialog: PlayerProfileBottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        balloon.element?.dismiss()
        dialog.viewModel.store.config?.domesticArticleUrl?.let { url ->
            dialog.fantasyNavigate(
                WebViewFragment(
                    "",
                    url.replace("{lang}", FantasyCalmeTraConstant.languageCode)
                ), "RulesFragment"
            )
            dialog.dismissAllowingStateLoss()
        }
    }
}
