package com.bradara.ucl.ui.ticketing

import com.bradara.ucl.ui.base.ComposeScreenFragment
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.ticketing.TicketingPageScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt entry point whose competitionId comes in as a fragment argument; every callback below
 * reuses it so opened content stays in the same competition.
 */
@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class TicketingComposeFragment : Hilt_TicketingComposeFragment() {

    @Inject
    lateinit var trackingConfig: TrackingConfig

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var ticketingTeamDeatils: TicketingTeamDetailsOpener

    @Arg
    lateinit var competitionId: String

    @Composable
    override fun Content() {
        val dependencies = LocalDependencies.current
        // The theme key depends on competitionId, so each competition gets its own resource set.
        // The cast throws ClassCastException if the provider returns anything other than
        // CoreUiResources.
        val theme = dependencies.themeProvider.getTheme().getThemeKey(competitionId)
        val coreUIResources = dependencies.uiResources.getResourcesFor(theme) as CoreUiResources
        // The screen only reports clicks and ids; building the navigation parameters and opening
        // destinations happens in these callbacks.
        TicketingPageScreen(
            interactor = null,
            competitionId = competitionId,
            onArticleClick = { articleId ->
                articleDetailOpener.open(
                    ArticleDetailParams.Builder()
                        .setCompetitionId(competitionId)
                        .setArticleId(articleId)
                        .hideBanner()
                        .build()
                )
            },
            onTeamClick = { venuId ->
                articleDetailOpener.open(
                    ArticleDetailParams.Builder()
                        .setCompetitionId(competitionId)
                        .setVenueId(venuId)
                        .hideBanner()
                        .build()
                )
            },
            onTeamDetailClick = { team, articleTag ->
                // Team detail articles are always requested in English
                val teamDetailParams = ArticleDetailParams.Builder()
                    .setCompetitionId(competitionId)
                    .setForcedLanguage("EN")
                    .setTag(articleTag)
                    .hideBanner()
                    .build()
                ticketingTeamDeatils.openTeamDetails(teamDetailParams, team)
            },
            onShowInfoPrompt = { languagePromptData ->
                val infoPrompt = InfoPromptDataModel(
                    title = languagePromptData.title,
                    subTitle = languagePromptData.subTitle,
                    ctaLabel = languagePromptData.cta
                )
                navigator.showInfoPrompt(infoPrompt)
            },
            dispatchAction = ::dispatchAction,
            coreUIResources = coreUIResources,
            trackingConfig = trackingConfig
        )
    }
}
