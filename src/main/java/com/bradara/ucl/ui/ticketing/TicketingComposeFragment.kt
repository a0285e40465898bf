/*
 * Shows the ticketing page as Compose content inside a Hilt fragment. The competition id comes in
 * as a fragment argument and is injected in onCreate. Content then uses it to pick the UI
 * resources, to build the screen and in every navigation callback, so onCreate must run first.
 * Article and venue taps open article details. Team detail taps go through the team details
 * opener. Info prompts are turned into an InfoPromptDataModel for the navigator, and the screen's
 * dispatched action goes back.
 */
package com.bradara.ucl.ui.ticketing

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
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

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class TicketingComposeFragment : Hilt_TicketingComposeFragment() {

    /**
     * Only passed through to TicketingPageScreen.
     */
    @Inject
    lateinit var trackingConfig: TrackingConfig

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    /**
     * Used only by the team detail callback, which hands it the built params together with the
     * tapped team.
     */
    @Inject
    lateinit var ticketingTeamDeatils: TicketingTeamDetailsOpener

    /**
     * This is lateinit, so reading it before injectArguments in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Arg
    lateinit var competitionId: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content reads competitionId; it is set here from the arguments.
        TicketingComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // This reads the composition local, so an enclosing composition has to provide the
        // dependencies.
        val dependencies = LocalDependencies.current
        // The resources depend on competitionId, so each competition gets its own resource set.
        // The cast throws ClassCastException if the provider returns anything other than
        // CoreUiResources.
        val coreUIResources = dependencies.uiResources.getResourcesForCompetition(competitionId) as CoreUiResources
        // Each callback builds a fresh ArticleDetailParams per tap. All three set hideBanner to
        // true and copy this fragment's competition id.
        TicketingPageScreen(
            interactor = null,
            competitionId = competitionId,
            onArticleClick = { articleId ->
                articleDetailOpener.open(
                    ArticleDetailParams.Builder().apply {
                        // The label is needed because inside the Builder's apply block a bare
                        // competitionId means the builder's own property, not the fragment
                        // argument.
                        this.competitionId = this@TicketingComposeFragment.competitionId
                        this.articleId = articleId
                        hideBanner = true
                    }.build()
                )
            },
            onTeamClick = { venuId ->
                articleDetailOpener.open(
                    ArticleDetailParams.Builder().apply {
                        this.competitionId = this@TicketingComposeFragment.competitionId
                        // Venue taps also go to the article detail opener, with venueId set
                        // instead of an articleId.
                        venueId = venuId
                        hideBanner = true
                    }.build()
                )
            },
            onTeamDetailClick = { team, articleTag ->
                // Team detail articles are always requested in English
                val teamDetailParams = ArticleDetailParams.Builder().apply {
                    this.competitionId = this@TicketingComposeFragment.competitionId
                    forcedLanguage = "EN"
                    tag = articleTag
                    hideBanner = true
                }.build()
                ticketingTeamDeatils.openTeamDetails(teamDetailParams, team)
            },
            onShowInfoPrompt = { languagePromptData ->
                val infoPrompt = InfoPromptDataModel(
                    title = languagePromptData.title,
                    description = languagePromptData.subTitle,
                    firstButton = languagePromptData.cta
                )
                navigator.showInfoPrompt(infoPrompt)
            },
            dispatchAction = navigator::goBack,
            coreUIResources = coreUIResources,
            trackingConfig = trackingConfig
        )
    }
}
