/*
 * Hosts a Compose screen of a player's season statistics inside a view-binding layout, themed per
 * competition. Fragment arguments are injected in onCreate and feed the view model, then
 * onViewCreated loads resources, applies the theme and sets Compose content that collects the view
 * model's UI state. User actions from the screen are routed either back to the view model or to
 * injected openers for the stats hub, player ranking and stats comparison. The theme and UI
 * resources are lazy and depend on competitionId, so they must not be touched before the arguments
 * are injected.
 */
package com.bradara.android.core.ui.player.seasonstats

import com.bradara.android.core.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.identifier.MatchPredicates
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.android.core.databinding.FragmentPlayerStatsBinding
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.android.core.ui.matchdetail.statistics.StatsCollapsingTracker
import com.bradara.android.core.ui.player.PlayerDetailsModel
import com.bradara.android.core.ui.playerclubstats.loadResources
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.StatsComparisonOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.stats.hub.model.StatsHubTabType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class PlayerSeasonStatsFragment : Hilt_PlayerSeasonStatsFragment() {

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var contextHelper: ContextStringsHelper

    @Inject
    lateinit var statsComparisonOpener: StatsComparisonOpener

    /**
     * Filled by PlayerSeasonStatsFragmentBuilder.injectArguments in onCreate; reading it earlier
     * throws because the property is lateinit.
     */
    @Arg
    lateinit var player: PlayerDetailsModel

    @Arg
    lateinit var competitionId: String

    // The theme allowed by remote settings for the player detail wins over the competition's own theme.
    private val theme: Theme by lazy {
        // A null content entry or a null allowedTheme both fall through to the competition's
        // default theme.
        val allowedTheme = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, competitionId)?.allowedTheme

        if (allowedTheme != null) {
            themeProvider.getTheme(themeProvider.themeFactory().create(allowedTheme, null, null))
        } else {
            themeProvider.getThemeForCompetition(competitionId)
        }
    }

    /**
     * Chooses resources the same way as the theme above, so the images and resources match the
     * theme applied in onViewCreated; the remote settings are read again here rather than shared
     * with the theme property.
     */
    private val uiResources: CoreUiResources by lazy {
        val allowedTheme = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, competitionId)?.allowedTheme

        if (allowedTheme != null) {
            uiResourcesProvider.resourcesFor(themeProvider.themeFactory().create(allowedTheme, null, null)) as CoreUiResources
        } else {
            uiResourcesProvider.resourcesFor(
                MatchPredicates.forCompetition(themeProvider.themeFactory(), competitionId)
            ) as CoreUiResources
        }
    }

    @Inject
    lateinit var viewModel: PlayerSeasonStatsViewModel

    /**
     * Set in onCreateView and read in onViewCreated, so it is only valid between those callbacks
     * and the view's destruction.
     */
    lateinit var viewBinding: FragmentPlayerStatsBinding

    @Inject
    lateinit var playerRankingOpener: PlayerRankingOpener

    @Inject
    lateinit var opener: StatsHubOpener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initViewModel and before either lazy property is first read, since they
        // all use the lateinit arguments.
        PlayerSeasonStatsFragmentBuilder.injectArguments(this)

        // Runs on every onCreate, including re-creation with a saved state, so the view model
        // receives the same competition and player each time.
        viewModel.initViewModel(competitionId, player)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding = FragmentPlayerStatsBinding.inflate(
            inflater,
            container,
            false
        )
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resources are loaded before the theme is applied; both first reads here trigger the lazy
        // lookups against remote settings.
        loadResources(uiResources)
        applyTheme(theme)

        viewBinding.composeContainer.setContent {
            UefaTheme(theme) {
                // Collection follows the view lifecycle, so state updates only recompose the
                // screen while the view is at least started.
                val currentUiState = viewModel.uiState.collectAsStateWithLifecycle().value
                // Rebuilt on every recomposition; the strings are resolved with
                // player.competitionId while the click opens the stats hub's players tab for the
                // fragment's competitionId argument.
                val informativeCardData =
                    InformativeCardData(
                        title = ComposeStringBuilder(contextHelper.getString(requireContext(), player.competitionId, R.string.player_stats_top_performers_card_title)),
                        subText = ComposeStringBuilder(contextHelper.getString(requireContext(), player.competitionId, R.string.player_stats_top_performers_card_cta_text)),
                        image = uiResources.informativeCardImage(),
                        onClick = {
                            opener.open(
                                competitionId,
                                StatsHubTabType.PLAYERS
                            )
                        }
                    )
                // Competition and phase changes go straight to the view model, which in turn
                // updates uiState and recomposes this block. Expansion tracking converts the
                // displayed tab title to its English string, so analytics get the same value
                // whatever the device language. A player click opens the season comparison for
                // this player: lastName is preferred over displayName, a missing image or club
                // logo URL becomes an empty string, and positionId is the field position's enum
                // ordinal or null when there is no position.
                PlayerSeasonStatsScreen(
                    uiState = currentUiState,
                    informativeCardData = informativeCardData,
                    onCompetitionSelected = viewModel::onCompetitionSelected,
                    onPhaseSelected = viewModel::onPhaseSelected,
                    onPlayerRankingTabOpened = { playerRankingOpener.open() },
                    onExpansionStateChanged = { expanded, tabTitle ->
                        StatsCollapsingTracker.trackExpansion(
                            tabTitle = LanguageHelper.getEnglishString(requireContext(), tabTitle),
                            isExpanding = expanded
                        )
                    },
                    onPlayerClicked = {
                                statsComparisonOpener.openStatsComparison(
                                    StatsComparisonArgs.StatsComparisonPlayerArgs(
                                        StatsComparisonPlayerArg.Season(
                                            competitionId,
                                            competitionId
                                        ),
                                        playerId = player.playerId,
                                        clubId = player.clubId,
                                        displayName = player.lastName ?: player.displayName,
                                        internationalName = player.internationalName,
                                        clubName = player.clubName,
                                        positionId = player.fieldPosition?.ordinal,
                                        playerImageUrl = player.imageUrl ?: "",
                                        countryCode = player.countryCode,
                                        clubLogoUrl = player.clubLogoUrlMedium ?: "",
                                        isNationalTeam = player.isNationalTeam
                                    )
                                )
                    }
                )
            }
        }

    }
}
