/*
 * Opens the editorial rules article over the profile sheet when invoked, taking the article id
 * from the store's config.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate

internal class PlayerProfileOpenRulesAction(
    private val dialog: PlayerProfileBottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        navigateToEditorialRules()
    }
    
    private fun navigateToEditorialRules() {
        // A missing config or a null rules id falls back to the built-in UCL.FANTASY.RULES id.
        val articleId = dialog.viewModel.store.config?.editorialRulesArticleId ?: "UCL.FANTASY.RULES"
        fantasyNavigate(
            dialog,
            ArticleFragment.newInstance(articleId),
            "EditorialArticleFragmen"
        )
    }
}
