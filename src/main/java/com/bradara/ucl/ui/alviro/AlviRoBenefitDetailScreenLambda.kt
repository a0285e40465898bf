/*
 * Renders the benefit detail screen for the fragment's benefit and competition ids. The article
 * detail is passed in as inner content, and the back handler is built from the same fragment.
 */
package com.bradara.ucl.ui.alviro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.alviro.benefits.AlviRoBenefitDetailScreen

// Benefit detail screen of the fragment, with the article detail as its inner content.
internal class AlviRoBenefitDetailScreenLambda(
    private val fragment: AlviRoBenefitDetailComposeFragment,
) {
    @Composable
    operator fun invoke() {
        // Both ids are read from the fragment on every composition. A null for either one throws
        // UninitializedPropertyAccessException before anything is drawn, so the fragment must have
        // both set first.
        val benefitId = fragment.benefitKey
        if (benefitId == null) throw UninitializedPropertyAccessException("lateinit property benefitKey has not been initialized")
        val competitionId = fragment.competitionId
        if (competitionId == null) throw UninitializedPropertyAccessException("lateinit property competitionId has not been initialized")
        AlviRoBenefitDetailScreen(
            benefitId = benefitId,
            competitionId = competitionId,
            onNavigationEvent = null,
            detailContent = { params -> ArticleDetailContentLambda(fragment)(params) },
            onBack = remember(fragment) { BenefitDetailLambda(fragment, 0) },
        )
    }
}
