package com.bradara.ucl.ui.playerranking

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.PlayerRankingScreenViewModel
import com.bradara.feature.playerranking.PlayerRankingScreenWithTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@FragmentWithArgs
class PlayerRankingFragment : PlayerRankingFragmentPlayerRanking() {
    @Inject
    lateinit var uefaCoreConfiguration : IUefaCoreConfiguration

    @Inject
    lateinit var videosOpener: VideosOpener

    @Inject
    lateinit var playerDetailOpener: PlayerDetailOpener

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var landeLiaOpener: LandeLiaOpener

    @Inject
    lateinit var settingsHelperV2: SettingsHelperV2

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var viewModelFactory: PlayerRankingScreenViewModel.Factory

    /**
     * A value of -1 means no tab was passed, and the view model keeps its own tab.
     */
    @Arg(optional = true)
    var selectedTab: Int = -1

    @Arg(optional = true)
    var competitionGroup : String? = null

    /**
     * Lazy because injected fields are not yet set when the fragment is constructed.
     */
    private val competition: Lazy<Competition> = lazy { uefaCoreConfiguration.competition }

    private val viewModel: PlayerRankingScreenViewModel by viewModels {
        PlayerRankingScreenViewModel.provideFactory(viewModelFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before selectedTab is read; otherwise it is always -1.
        FragmentArgs.inject(this)
        if (selectedTab != -1) viewModel.selectedTab = selectedTab
    }

    @Composable
    override fun ScreenComponent() {
        val colorProvider = themeProvider()
        // With no group, or a group without a matching theme, the default theme is used.
        val theme = when(competitionGroup) {
            null -> colorProvider.defaultTheme()
            else -> getThemeForCompetition(colorProvider, competitionGroup!!) ?: colorProvider.defaultTheme()
        }
        val fonts = colorProvider.fonts()
        val uiResources = uiResources()
        // Resources are looked up by fonts and group, and the result must be CoreUiResources or
        // the cast throws.
        val uid = UefaThemeIdentifierProvider.identifierFor(fonts, competitionGroup)
        val resources = uiResources.resourcesFor(uid) as CoreUiResources
        val navigator = navigator()

        PlayerRankingScreenWithTheme(
            theme,
            resources,
            viewModel,
            { player ->
                playerDetailOpener.openPlayerDetail(
                    activity,
                    null,
                    competitionGroup,
                    player.playerId,
                    player.whoScoredId,
                )
            },
            { modifier ->
                PlayerRankingAdBanner(rsRepository, modifier)
            },
            { article, context ->
                articleDetailOpener.open(activity, article, context)
            },
            { landeLiaOpener.create(activity).show() },
            { player, navigateToCompetitionVideo, context ->
                videosOpener.openPlayerVideoComparison(
                    activity, player.videoCode, player.playerCardId, player.videoCode, player.whoScoredId, navigateToCompetitionVideo, null, null, uefaCoreConfiguration.getCode(context), uefaCoreConfiguration.id, false, "PlayerRankingScreenViewModel")
            },
            { event -> viewModel.onEvent(event) },
            { tab -> viewModel.selectedTab = tab },
            navigator::popBackStack,
            ::openFilterDialog,
        )
    }

    private fun openFilterDialog() {
        // The argument group wins, then the remote-settings group for the configured competition,
        // else an empty string.
        val competition = competitionGroup ?: settingsHelperV2.getContent(CoreContent.Type.PLAYER_RANKING, competition.value.competitionId)?.competitionGroup ?: ""
        // The sheet opens only when data has loaded; in any other state the tap does nothing.
        when (val value = viewModel.uiState.value) {
            is UIState.Success -> {
                val dependencies = Dependencies(themeProvider(), uiResources(), competitionThemeFactory())
                val uiState = value.data as PlayerRankingScreenState
                // Filter events chosen in the sheet go back to this view model.
                val bottomSheet = PlayerRankingFilterBottomSheetDialogFragment(uiState, dependencies, competition) { viewModel.onEvent(it) }
                bottomSheet.show(childFragmentManager, "PR_FILTERS_TAG")
            }
            else -> {}
        }
    }

    companion object {}
}
