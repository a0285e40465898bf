/*
 * Draws the article detail screen for the given params, with its back press handled by a
 * BenefitDetailLambda built from the same fragment with argument 1.
 */
package com.bradara.ucl.ui.alviro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticleDetailScreen

// Article detail shown inside the benefit detail screen.
internal class ArticleDetailContentLambda(
    private val fragment: AlviRoBenefitDetailComposeFragment,
) {
    @Composable
    operator fun invoke(
        params: ArticleDetailParams,
    ) {
        ArticleDetailScreen(
            params = params,
            onBackPressed = remember(fragment) { BenefitDetailLambda(fragment, 1) },
        )
    }
}
