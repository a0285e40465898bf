/*
 * Builds a matching theme and drawable set for one competition context. The constructor asks the
 * identifier provider for theme identifiers from the context id, the optional competition id and
 * the phase. It then hands that one list to both ThemeProvider and the resources provider.
 * Instances come from the assisted Factory.
 */
package com.bradara.feature.core.hilt

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CompetitionTheme @AssistedInject constructor(
        themeProvider: ThemeProvider,
        resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
        @Assisted("themeContextCompetitionId") val themeContextCompetitionId: String,
        @Assisted("competitionId") competitionId: String?,
        @Assisted val phase: ThemeCompetitionPhase?
) {

    /**
     * Must stay declared above theme and uiResources, because properties initialise in order and
     * both read it.
     */
    private val themeOptions = themeProvider.identifierProvider.listThemeIdentifiers(
            themeContextCompetitionId,
            competitionId,
            phase
    )

    val theme = themeProvider.createTheme(themeOptions)

    val uiResources: CoreUiResources = resourcesProvider.getResourcesForIds(themeOptions)

    @AssistedFactory
    interface Factory {

        // The named @Assisted keys tell the two String parameters apart; the defaults let callers
        // pass only the context id.
        fun create(
                @Assisted("themeContextCompetitionId") themeContextCompetitionId: String,
                @Assisted("competitionId") competitionId: String? = null,
                phase: ThemeCompetitionPhase? = null
        ): CompetitionTheme
    }
}
