/*
 * Hosts the player ranking screen in a Compose fragment and routes each action from
 * PlayerRankingScreen to an injected opener, the navigator, the filter sheet or tracking. The view
 * model is built from the optional competition code argument, so onCreate binds the arguments
 * before the first access. A linked tab is selected only on a fresh start. Handlers read
 * viewModel.state for loaded data: the filter sheet needs a Success state to open, the player
 * opener and the favourite-click tracking use it when present, and the sheet's result is written
 * back into it. Each subscreen change is reported as a screen view, with sponsor partner data
 * where it applies.
 */
package com.bradara.ucl.ui.playerranking

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.article.ArticleDetailScreen
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.playerranking.PlayerRankingScreen
import com.bradara.feature.playerranking.PlayerRankingScreenViewModel
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragmentBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * The player ranking (Performance Zone) screen: its tabs (ranking, articles, videos, how it
 * works), the filter sheet, and the openers its cards lead to.
 */
@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class PlayerRankingFragment : Hilt_PlayerRankingFragment() {
    /**
     * These openers and the factory are field-injected by Hilt when the fragment attaches, so they
     * are set before onCreate and Content use them.
     */
    @Inject
    lateinit var uefaCoreConfiguration: IUefaCoreConfiguration

    @Inject
    lateinit var videosOpener: VideosOpener

    @Inject
    lateinit var playerDetailOpener: PlayerDetailOpener

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var landeLiaOpener: LandeLiaOpener

    /**
     * Builds the screen view model from the competition code; it is used only by the viewModels
     * initializer below.
     */
    @Inject
    internal lateinit var viewModelAssistedFactory: PlayerRankingScreenViewModel.Factory

    /** The competition code of the link that opened the ranking; none for the configured one. */
    @Arg(required = false)
    var competitionCode: String? = null

    /** The tab a link asks for; -1 when none, and the first tab shows. */
    @Arg(required = false)
    var tabToOpenFromLink: Int = -1

    /**
     * Created lazily on first access. The initializer reads competitionCode, so an access before
     * bindArguments in onCreate would build the view model with a null code.
     */
    internal val viewModel: PlayerRankingScreenViewModel by viewModels {
        viewModelFactory {
            initializer { viewModelAssistedFactory.create(competitionCode) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the fragment arguments into competitionCode and tabToOpenFromLink before the view
        // model can first be touched on the next line.
        PlayerRankingFragmentBuilder.bindArguments(this)
        // Skipped on restore, so a linked tab is applied once and a restored screen does not jump
        // back to it; -1 means no tab was linked.
        if (savedInstanceState == null && tabToOpenFromLink != -1) viewModel.selectTab(tabToOpenFromLink)
    }

    @Composable
    override fun Content() {
        // This id drives the theme and resources and the competition passed to the article and
        // video openers below.
        val competitionId = viewModel.competitionId()
        PlayerRankingScreen(
            theme = themeProvider.getThemeForCompetition(competitionId),
            uiResources = uiResources.getResourcesForCompetition(competitionId) as CoreUiResources,
            vm = viewModel,
            openArticleDetailScreen = { articleId ->
                articleDetailOpener.open(
                    ArticleDetailParams.Builder().apply {
                        this.articleId = articleId
                        this.competitionId = competitionId
                    }.build(),
                )
            },
            articleScreen = { params -> ArticleDetailScreen(params = params, onBackPressed = { navigator.goBack() }) },
            onClickPlayer = { playerId, teamId ->
                // The ranked player's comp-seasons, as the loaded ranking holds them, give his page's params.
                val player = (viewModel.state.value as? UIState.Success)?.data?.allPlayers
                    ?.filterIsInstance<PlayerCard>()?.firstOrNull { it.data.playerId == playerId }
                playerDetailOpener.openPlayerDetail(playerId, null, teamId,
                    player?.data?.playerDetailParams.orEmpty().filterIsInstance<PlayerCardData.CompSeasonData>().map {
                        // If the state is not Success or no PlayerCard has this id, the list is
                        // empty and only the player and team ids are passed; a comp-season without
                        // a season is sent as "current".
                        PlayerDetailParams(it.competitionId, season = it.season ?: "current")
                    })
            },
            onSelectFavouriteClick = ::openFavouriteTeamSelector,
            openVideo = { videoId, _, title -> videosOpener.openVideo(competitionId, videoId, title, null) },
            onSubscreenSelected = ::trackSubscreen,
            onCustomRankingCardClick = { ranking ->
                navigator.attachFragment(DetailedPlayerRankingFragmentBuilder(ranking.type).build())
            },
            onBack = { navigator.goBack() },
            onAction = ::openFilterDialog,
        )
    }

    private fun openFavouriteTeamSelector() {
        // The click is tracked once the ranking has loaded; the selector opens in every state.
        if (viewModel.state.value is UIState.Success) {
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    "fav_team_selector_loaded_from_card",
                    "Fav team selector - Loaded from card",
                    "Favourite Team Selection",
                ),
            )
        }
        landeLiaOpener.openLandeLia(LandeLiaUsage.PROFILE, false, null)
    }

    /** The filter sheet opens once the ranking has loaded; before that the tap does nothing. */
    private fun openFilterDialog() {
        // loaded.data seeds the sheet once, so changes to the screen state made while the sheet is
        // open do not reach it.
        val loaded = viewModel.state.value as? UIState.Success ?: return
        // The sheet renders its own ComposeView and gets the fragment's providers explicitly. The
        // update below replaces only a Success state, so if the screen has left Success when Done
        // is tapped, the filtered result is dropped.
        val dependencies = Dependencies(themeProvider, uiResources, competitionThemeFactory)
        // The selection made in the sheet becomes the loaded screen's state.
        PlayerRankingFilterBottomSheetDialogFragment(loaded.data, dependencies, viewModel.competitionId()) { filtered ->
            viewModel.state.update { current -> if (current is UIState.Success) UIState.Success(filtered) else current }
        }.show(childFragmentManager, "PR_FILTERS_TAG")
    }

    /**
     * Tracks the shown subscreen, with the Performance Zone sponsor as partner (and its header
     * impression) on every subscreen but "how it works".
     */
    private fun trackSubscreen(subscreen: PlayerRankingSubscreen) {
        // With no sponsor or no code, there are no partners and no impression.
        val sponsorCode = viewModel.sponsor()?.code
        val howItWorks = subscreen == PlayerRankingSubscreen.HowItWorks
        // For example, with a sponsor code, Videos gets a partners Bundle while HowItWorks gets
        // null.
        val partners = sponsorCode?.takeUnless { howItWorks }?.let { code ->
            Bundle().apply { TrackingUtil.putPartners(this, code) }
        }
        // The screen name is the section's path plus the subscreen's, e.g. "/ucl/performancezone/ranking/".
        fun definition(contentId: String, contentName: String, contentFormat: String?, path: String) =
            ScreenTrackingDefinition(
                pageType = "performancezone",
                innerPageSubType = contentId,
                contentSection1 = contentName,
                contentSection2 = contentFormat,
                competition = viewModel.competitionFallbacks.getFallbackCompetition(null),
                screenNameSuffix = path,
                extraParameters = partners,
            )
        // As an argument the when must be exhaustive, so every PlayerRankingSubscreen value needs
        // a branch here.
        GlobalTrackerHelper.trackScreenWithConfig(
            when (subscreen) {
                // Ranking is the only subscreen with no content format, so contentSection2 is null
                // only here.
                PlayerRankingSubscreen.Ranking -> definition("ranking", "FPZ player grid", null, "performancezone/ranking/")
                PlayerRankingSubscreen.Articles -> definition("hub", "FPZ", "articles", "performancezone/articles/")
                PlayerRankingSubscreen.HowItWorks -> definition("article", "FPZ how it works", "rules", "performancezone/howitworks/")
                PlayerRankingSubscreen.Videos -> definition("hub", "FPZ", "videos", "performancezone/videos/")
            },
        )
        // This mirrors the partners condition: the header impression is queued only when a sponsor
        // code exists and the subscreen is not how it works.
        if (sponsorCode != null && !howItWorks) {
            ImpresssionTrackerManager.Sponsor.enqueue(
                SponsorImpressionDefinition.Builder(sponsorCode, "exclusive-section", "header").build(),
            )
        }
    }
}
