/*
 * Holds the season-stats screen state for one player and builds it from preloaded statistics,
 * remote settings, top-scorer videos and ranking history. Callers set themeCompetitionId and
 * player, then run InitViewModelLambda, which fills seasonStatsForCompetitions. After that,
 * showSeasonStats emits Loading followed by a Success state for one competition and phase. The
 * switcher has two modes: without phasesAsCompetitions there is one item per competition, and with
 * it each stored phase of a competition becomes its own item that carries a phase name. The
 * selection lambdas read this object's fields and call showSeasonStats to update the state.
 */
package com.bradara.android.core.ui.player.seasonstats

import android.content.Context
import androidx.lifecycle.ViewModel
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.component.ui.compose.fedex.StatItem
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.repository.TopScorerRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.club.stats.StatsCreator
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.android.core.ui.player.PlayerDetailsModel
import com.bradara.android.core.ui.player.PlayerStatisticsGroupingHelper
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.features.eidos.api.models.ContentTeaser
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerSeasonStatsViewModel(
    val context: Context,
    val topScorerRepository: TopScorerRepository,
    val settingsHelper: SettingsHelperV2,
    val competitionThemeFactory: CompetitionTheme.Factory,
    val statsCreator: StatsCreator,
    val playerRankingRepository: PlayerRankingRepository,
    val rsRepository: RSRepository,
    val environment: Environment,
    val compStructureRepo: CompetitionStructureRepository
) : ViewModel() {

    /**
     * Read once at construction from the global configuration, then used as the locale for the
     * statistics and ranking requests.
     */
    val configValue: String = UefaCoreConfiguration.getInstance().language

    /**
     * Starts as Loading; each rebuild emits Loading first and Success at the end.
     */
    val uiState: MutableStateFlow<UIState<PlayerSeasonStatsState>> = MutableStateFlow(UIState.Loading)

    /**
     * These lateinit fields must be set before phasesAsCompetitions, the switcher builders or
     * showSeasonStats use them; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var themeCompetitionId: String
    lateinit var player: PlayerDetailsModel
    lateinit var seasonStatsForCompetitions: Map<String, List<PlayerSeasonPhaseStatistics>>

    /**
     * Computed once, on first access, from the theme competition's setting, so a later change to
     * themeCompetitionId is not picked up.
     */
    val phasesAsCompetitions by lazy {
        rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, themeCompetitionId)?.phasesAsCompetitions
    }

    /**
     * Builds one switcher item per configured competition, with no phase; each item's name and
     * icon come from that competition's structure, using its season year and phase.
     */
    fun getCompetitionSwitcherItems(): List<CompetitionSwitcherItem> {
        val availableCompetitions =
            settingsHelper.getCompetitions(
                CoreContent.Type.PLAYER_DETAIL,
                themeCompetitionId
            )

        return availableCompetitions
            .map {
                val competitionConfig = compStructureRepo.getCompetitionStructure(it.competitionId)
                CompetitionSwitcherItem(
                    competitionId = it.competitionId,
                    competitionName = it.competitionNameForLang(competitionConfig.seasonYear, competitionConfig.phase),
                    iconPath = competitionThemeFactory
                        .create(
                            competitionId = it.competitionId,
                            seasonYear = competitionConfig.seasonYear,
                            phase = ThemeCompetitionPhase.fromName(competitionConfig.phase)
                        )
                        .logo.getResId(null)
                )
            }
    }

    /**
     * With phase config present, the items come from the stored statistics rather than from the
     * configuration alone.
     */
    suspend fun getAvailableCompetitions(): List<CompetitionSwitcherItem> {
        if (phasesAsCompetitions.isNullOrEmpty()) {
            return getCompetitionSwitcherItems()
        }

        // mapNotNull drops competitions with no stored statistics, and flatten merges the rest;
        // for example, a competition with two stored phases yields two items that share an id but
        // differ in phase.
        val allPhases = settingsHelper.getCompetitions(CoreContent.Type.PLAYER_DETAIL, themeCompetitionId)

        return allPhases.mapNotNull { content ->
            val seasonYear = SeasonProvider.getSeason(context, content.competitionId)?.seasonYear
            seasonStatsForCompetitions[content.competitionId]?.map { data ->
                val phase = data.statsPhase.phase
                CompetitionSwitcherItem(
                    competitionId = content.competitionId,
                    competitionName = content.competitionNameForLang(
                        seasonYear = seasonYear,
                        phase = phase.name
                    ),
                    iconPath = competitionThemeFactory
                        .create(
                            competitionId = content.competitionId,
                            seasonYear = seasonYear,
                            phase = ThemeCompetitionPhase.fromName(phase.name)
                        )
                        .logo.getResId(null),
                    phase = phase.name
                )
            }
        }.flatten()
    }

    /**
     * An exact match on competition id and phase is tried first; a null phaseName matches items
     * without a phase, such as those from getCompetitionSwitcherItems.
     */
    suspend fun getSelectedCompetition(
        competitionId: String,
        phaseName: String?
    ): CompetitionSwitcherItem? {
        val availableCompetitions = getAvailableCompetitions()
        val foundCompetitionWithPhase = availableCompetitions.find {
            it.competitionId == competitionId && it.phase == phaseName
        }
        if (foundCompetitionWithPhase != null) {
            return foundCompetitionWithPhase
        }

        // Falls back to any phase of the competition, then to the first available competition
        return getAvailableCompetitions().find { it.competitionId == competitionId }
            ?: getAvailableCompetitions().firstOrNull()
    }

    suspend fun showSeasonStats(competitionId: String, phaseName: String?) {
        uiState.emit(UIState.Loading)
        // An unknown id gives an empty list, so the screen still builds, just without statistics.
        val playerCompetitionSeasonData =
            seasonStatsForCompetitions[competitionId] ?: emptyList()

        // Phase choices are only listed when phases are not treated as competitions; otherwise
        // phases are picked through the switcher, and this list stays empty.
        val availablePhases =
            if (phasesAsCompetitions.isNullOrEmpty()) playerCompetitionSeasonData.map { it.statsPhase }.distinct() else emptyList()

        // The phase is chosen in this order: the named phase, the first distinct phase in the
        // data, the first entry's phase, and finally the first phase of the full list. The last
        // step needs that list to be non-empty.
        val selectedPhase = phaseName?.let { StatsPhaseDataModel.fromName(context.resources, it) }
            ?: availablePhases.firstOrNull()
            ?: playerCompetitionSeasonData.firstOrNull()?.statsPhase
            ?: StatsPhaseDataModel.asList(context.resources).first()

        // This is null when the selected phase has no entry, for example a named phase that is
        // absent from this competition.
        val playerPhaseStats = playerCompetitionSeasonData.find { it.statsPhase == selectedPhase }?.stats

        val fieldPosition = player.fieldPosition
        val groups = PlayerStatisticsGroupingHelper.buildGroups(
            statsContext = StatsContext.SEASON_STATS,
            playerStats = playerPhaseStats,
            playerFieldPosition = fieldPosition
        )

        // With no season for the competition, the top-scorer video lookup is skipped and the video
        // card stays null.
        val season = topScorerRepository.getSeason(competitionId)
        val topScorerVideo = season?.let {
            val seasonYear = season.seasonYear
            // The active phase from the statistics setting must match a CompetitionPhaseModel
            // constant, because valueOf throws otherwise; a missing setting falls back to
            // TOURNAMENT.
            val viewPhase = (settingsHelper.getContent(CoreContent.Type.STATISTICS, competitionId)?.activePhase?.let {
                CompetitionPhaseModel.valueOf(it)
            } ?: CompetitionPhaseModel.TOURNAMENT).name
            val videos = topScorerRepository
                .getTopScorerVideos(seasonYear, viewPhase, competitionId, listOf(player.playerId))

            videos.firstOrNull()
        }

        val competitionGroup =
            settingsHelper.getContent(CoreContent.Type.PLAYER_RANKING, competitionId)?.competitionGroup.orEmpty()
        // Requests up to 50 ranking entries from page 0; any response that is not Success is
        // treated as having no ranking data.
        val rankingEvolution = (playerRankingRepository.dataSource.api.getPlayerRankingEvolution(
            playerId = player.playerId,
            locale = configValue,
            competitionGroup = competitionGroup,
            page = 0,
            size = 50
        ) as? NetworkResponse.Success)?.body

        // availableCompetitions is empty when no stat groups were built; otherwise it keeps items
        // for competitions with stored statistics and drops repeated names. historicalCardData
        // reverses the ranks and gives each point its neighbours' positions. For example, reversed
        // ranks 3, 5, 4 yield pre/post pairs null/5, 3/4 and 5/null. A missing position shows as
        // 0, each date is parsed as yyyy-MM-d into a day and a short month, and an empty list
        // becomes null.
        val seasonStatsState = PlayerSeasonStatsState(
            competitionId = competitionId,
            selectedCompetition = getSelectedCompetition(competitionId, phaseName),
            selectedPhase = selectedPhase,
            availableCompetitions = if (groups.isEmpty()) emptyList() else getAvailableCompetitions()
                .filter { it.competitionId in seasonStatsForCompetitions.keys }
                .distinctBy { it.competitionName },
            availablePhases = availablePhases,
            competitionData = playerCompetitionSeasonData,
            playerSeasonStats = statsCreator.createPlayerStats(
                playerFieldPosition = fieldPosition,
                statTypeGroups = groups,
                historicalCardMode = true,
                theme = competitionThemeFactory.create(
                    competitionId = competitionId,
                    seasonYear = null,
                    phase = null
                ).theme
            ),
            historicalCardData = rankingEvolution?.ranks?.reversed()?.let { ranks ->
                ranks.mapIndexed { index, value ->
                    StatItem(
                        preValue = ranks.getOrNull(index - 1)?.rank?.position,
                        value = value.rank.position ?: 0,
                        postValue = ranks.getOrNull(index + 1)?.rank?.position,
                        day = SimpleDateFormat("d").format(SimpleDateFormat("yyyy-MM-d").parse(value.date)!!),
                        month = SimpleDateFormat("MMM").format(SimpleDateFormat("yyyy-MM-d").parse(value.date)!!)
                    )
                }
            }.takeIf { rankings ->
                rankings.isNullOrEmpty().not()
            },
            topScorerVideoCardModel = topScorerVideo?.let {
                // Only the first top-scorer video is used; it becomes a teaser and then a card
                // view model, which supplies the title, expanded flag, competition label and open
                // action.
                val contentTeaser = ContentTeaser.fromVideoDetail(
                    content = it,
                    environment = environment
                )
                val videoAsset = contentTeaser.toVideoAsset(null)
                val videoCard = CardVideoViewModelImpl(contentTeaser, videoAsset, emptyList(), null, null, false, 0)
                // The title allows 2 lines when the card is not expanded and 3 when it is; tapping
                // the card calls open on the card view model with this context.
                TopScorerVideoCardModel(
                    VideoCardUiModel(
                        contentTeaser.id,
                        VideoTitleUiModel(
                            videoCard.title().toString(),
                            if (!videoCard.isExpanded()) 2 else 3,
                            !videoCard.isExpanded(),
                            R.drawable.ic_play_small,
                            null
                        ),
                        false,
                        videoAsset,
                        contentTeaser.thumbnailUrl(),
                        !videoCard.isExpanded(),
                        contentTeaser.duration,
                        true,
                        videoCard.competitionLabel,
                        null,
                        contentTeaser.publicationDate
                    )
                ) { videoCard.open(context) }
            },
            showDropdownForSingleItem = UefaCoreConfiguration.getInstance().competition.type == CompetitionType.NATIONAL
        )
        // Success is emitted only after every lookup above has finished, so the screen stays in
        // Loading until then.
        uiState.emit(UIState.Success(seasonStatsState))
    }
}
