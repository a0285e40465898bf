/*
 * Shows one player's statistics for one match as Compose content inside a NestedScrollView.
 * onCreate reads the required competitionId, matchId and player from the argument bundle, failing
 * fast if any is missing, and then records a tracking event. onCreateView resolves the UI
 * resources and theme, requests the match stats, and renders a ComposeView whose content follows
 * the stats observable. That content shows a loading indicator, then either the grouped stats with
 * a comparison button and an informative card, or an empty state on failure. The injected fields
 * and competitionId must be set before the lazy theme and uiResources are first read, which
 * happens in onCreateView.
 */
package com.bradara.android.core.ui.player.matchstats

import com.bradara.android.core.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import com.google.android.gms.ads.identifier.a_2
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.android.core.ui.club.stats.PlayerStats
import com.bradara.android.core.ui.club.stats.StatsCreator
import com.bradara.android.core.ui.matchdetail.statistics.StatsCollapsingTracker
import com.bradara.android.core.ui.player.PlayerDetailsModel
import com.bradara.android.core.ui.player.PlayerStatisticsGroupingHelper
import com.bradara.android.core.ui.player.PlayerStatsService
import com.bradara.android.core.ui.player.compose.playerStatsScreenComponent
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.android.core.ui.playerclubstats.emptyStateIcon
import com.bradara.android.core.ui.playerclubstats.loadResources
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.StatsComparisonOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.comparison.components.StatsComparisonButtonComponent
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.hub.StatsHubOpener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the fields below when the fragment attaches, so they are already usable inside
 * onCreate, where trackingHelper is called.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
internal class PlayerMatchStatsFragment: Hilt_PlayerMatchStatsFragment() {

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var statsCreator: StatsCreator

    /**
     * InformativeCardOpenAction reads this field and competitionId through the fragment, so both
     * must stay visible to that class.
     */
    @Inject
    lateinit var opener: StatsHubOpener

    @Inject
    lateinit var statsComparisonOpener: StatsComparisonOpener

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var trackingHelper: StatsComparisonTrackingHelper

    @Inject
    lateinit var contextHelper: ContextStringsHelper

    /**
     * Set in onCreate from the "player" parcelable; the tracking call, the grouping, the
     * comparison button and the card texts all read it.
     */
    @Arg
    lateinit var player: PlayerDetailsModel

    @Arg
    internal lateinit var matchId: String

    /**
     * Read by the lazy theme and uiResources and by InformativeCardOpenAction, so onCreate must
     * assign it before onCreateView touches either lazy value.
     */
    @Arg
    lateinit var competitionId: String

    /**
     * Resolved once, on first access. If remote settings hold player-detail content for this
     * competition with an allowed theme, that theme is built through the factory. When there is no
     * content or no allowed theme, the competition's default theme is used. It is declared above
     * themeProvider, but because it is lazy the injected field is already set when this runs.
     */
    private val theme: Theme by lazy {
        rsRepository.getContent(type = CoreContent.Type.PLAYER_DETAIL, competitionId)?.allowedTheme?.let {
            themeProvider.provideTheme(themeProvider.themeFactory().create(it, null, null))
        } ?: themeProvider.getThemeForCompetition(competitionId)
    }
    @Inject
    lateinit var themeProvider: ThemeProvider
    /**
     * Uses the same remote-settings lookup as theme: an allowed theme selects the UI resources,
     * otherwise they come from a_2.Q applied to the theme factory and competitionId. Either result
     * is cast to CoreUiResources, so a provider returning another type throws ClassCastException
     * on first access.
     */
    private val uiResources: CoreUiResources by lazy { rsRepository.getContent(type = CoreContent.Type.PLAYER_DETAIL, competitionId)?.allowedTheme?.let { uiResourcesProvicer.provideUiResources(themeProvider.themeFactory().create(it, null, null)) as CoreUiResources } ?: (uiResourcesProvicer.provideUiResources(a_2.Q(themeProvider.themeFactory(), competitionId, null, 6)) as CoreUiResources) }
    @Inject
    lateinit var uiResourcesProvicer: UefaUiResourcesProvider<CoreUiResources>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment without any bundle is treated as a setup error and throws at once.
        val args = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // This key is optional; when it is absent, hasBottomNavigation keeps its current value.
        if (args.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = args.getBoolean("hasBottomNavigation")
        }
        // Each of the three required keys throws when absent, while a key that is present but
        // holds null fails at !! with NullPointerException instead.
        if (!args.containsKey("competitionId")) {
            throw IllegalStateException("required argument competitionId is not set")
        } else {
            competitionId = args.getString("competitionId")!!
        }
        if (!args.containsKey("matchId")) {
            throw IllegalStateException("required argument matchId is not set")
        } else {
            matchId = args.getString("matchId")!!
        }
        if (!args.containsKey("player")) {
            throw IllegalStateException("required argument player is not set")
        } else {
            player = args.getParcelable("player")!!
        }

        // The event uses the player model's own competitionId, not the competitionId argument read
        // above.
        trackingHelper.trackPlayerStats(this.player.competitionId, this.player.internationalName, "matchstats")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Reading uiResources and theme here runs both lazy lookups, so the arguments and injected
        // providers must already be in place; resources and theme are applied before any view is
        // built.
        loadResources(uiResources)

        applyTheme(theme)

        // A new observable is requested each time the view is created, keyed by the match argument
        // and the player's id.
        val statsObservable = PlayerStatsService.loadPlayerMatchStats(
            requireContext(), matchId, player.playerId,
        )

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                UefaTheme(theme) {
                    // subscribeAsState holds a subscription while this composition is active and
                    // starts from Loading, so the progress indicator shows until the observable
                    // emits.
                    val state by statsObservable.subscribeAsState(
                        initial = ApiResponse.Loading,
                    )

                    // Copying the delegated state into a local val lets the branches smart-cast
                    // it; any ApiResponse state not matched below renders nothing.
                    when (val currentState = state) {
                        is ApiResponse.Success -> {
                            // The Success payload is cast directly, so a payload of another type
                            // throws ClassCastException during composition.
                            val dataModel = currentState.data as PlayerStatsDataModel

                            // Groups are built in the match-stats context and take the player's
                            // field position, which may be null.
                            val groups =
                                PlayerStatisticsGroupingHelper.buildGroups(
                                    StatsContext.MATCH_STATS,
                                    dataModel,
                                    fieldPosition = player.fieldPosition,
                                )

                            Column {
                                // The comparison button sits alone in a full-width row, pushed to
                                // the end edge.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(1f),
                                    horizontalArrangement = Arrangement.End,
                                ) {
                                    // The match argument passes competitionId as both the
                                    // competition and its parent. The club name falls back to
                                    // teamName. The image and badge URLs fall back to an empty
                                    // string. The field position goes as its enum ordinal, or
                                    // null.
                                    StatsComparisonButtonComponent(
                                        onClick = {
                                            statsComparisonOpener.openStatsComparison(
                                                StatsComparisonArgs.StatsComparisonPlayerArgs(
                                                    StatsComparisonPlayerArg.Match(
                                                        competitionId,
                                                        parentId = competitionId,
                                                        matchId = matchId,
                                                    ),
                                                    playerId = player.playerId,
                                                    clubId = player.clubId,
                                                    clubName = player.clubName ?: player.teamName,
                                                    clubCode = player.clubCode,
                                                    playerName = player.internationalName,
                                                    fieldPosition = player.fieldPosition?.ordinal,
                                                    playerImageUrl = player.imageUrl ?: "",
                                                    playerCountry = player.countryCode,
                                                    clubBadge =
                                                        player.clubLogoUrlMedium
                                                            ?: "",
                                                    isNationalTeam =
                                                        player.isNationalTeam,
                                                ),
                                            )
                                        },
                                    )
                                }

                                // Stats are built from the groups with showPlayers turned off and
                                // with the same theme that wraps this content.
                                val playerStats: PlayerStats =
                                    statsCreator.createPlayerStats(
                                        player.fieldPosition,
                                        groups,
                                        theme,
                                        showPlayers = false,
                                    )

                                // The card's title and call-to-action text are looked up per
                                // competition through contextHelper, using the player model's
                                // competitionId. A tap on the card runs InformativeCardOpenAction.
                                // Expanding or collapsing a section is tracked with the English
                                // form of its title, so the tracked label is the same whatever the
                                // device language.
                                playerStatsScreenComponent(
                                    stats = playerStats,
                                    informativeCardData =
                                        InformativeCardData(
                                            ComposeStringBuilder(
                                                contextHelper.getString(
                                                    requireContext(),
                                                    player.competitionId,
                                                    R.string.player_stats_top_performers_card_title,
                                                ),
                                            ),
                                            ComposeStringBuilder(
                                                contextHelper.getString(
                                                    requireContext(),
                                                    player.competitionId,
                                                    R.string.player_stats_top_performers_card_cta_text,
                                                ),
                                            ),
                                            uiResources.informativeCardIcon(),
                                            InformativeCardOpenAction(this@PlayerMatchStatsFragment),
                                        ),
                                    onTabSelected = { isExpanded: Boolean, titleRes: Int ->
                                        StatsCollapsingTracker.trackExpansion(
                                            LanguageHelper.getEnglishString(
                                                requireContext(),
                                                titleRes,
                                            ),
                                            isExpanded,
                                        )
                                    },
                                )
                            }
                        }
                        ApiResponse.Loading -> {
                            LoadingProgress()
                        }
                        is ApiResponse.Failure -> {
                            // On failure, the empty state appears only when emptyStateIcon is
                            // non-null; otherwise nothing is drawn for this state.
                            emptyStateIcon?.let {
                                EmptyStateComponent(R.string.core_lib_player_stat_no_stats_available, it)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // The ComposeView is the only child of a NestedScrollView, which scrolls the whole stats
        // column as one view.
        return NestedScrollView(requireContext()).also { it.addView(composeView) }
    }
}
