/*
 * Resolves the theme for a competition, season and phase by passing the view model's themeProvider
 * to getThemeForCompetitionAndPhase, and returns its nullable result unchanged.
 */
package com.bradara.feature.eidos.article

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase

class GenericArticleItem12ThemeResolver(
    private val viewModel: ArticleDetailScreenViewModel
) : Function3<String, String?, ThemeCompetitionPhase?, ThemeEnabled?> {
    override fun invoke(
        competitionId: String,
        seasonYear: String?,
        phase: ThemeCompetitionPhase?
    ): ThemeEnabled? = getThemeForCompetitionAndPhase(
        viewModel.themeProvider, competitionId, seasonYear, phase
    )
}
