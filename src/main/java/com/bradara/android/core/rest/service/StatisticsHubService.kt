/*
 * Builds statistics cards for the selected competition by querying the competition stats
 * repository and mapping the results into row and card view models. Each ranking query asks for
 * the top three entries and rounds each statistic value to a whole number for display. Single
 * cards come back null when data or a title is missing. The two historical loaders gather several
 * cards in a fixed order, drop the null ones and wrap the rest in one StatisticsImpl titled with
 * the card title.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.mapper.StatisticsMapper
import com.bradara.android.core.service.StatisticsService
import com.bradara.android.core.ui.card.statistics.datahelper.StatisitcsCardTitleInfo
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsImpl
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardImpl
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemRowImpl
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemRowViewModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.stats.common.models.Actor
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import javax.inject.Inject
import kotlin.math.roundToInt

class StatisticsHubService @Inject constructor(

    private val competitionSwitcher: CompetitionSwitcher,
    private val statisticsService: StatisticsService,
    private val competitionStatsRepository: CompetitionStatsRepository

) {


    /**
     * Builds the team ranking card for title wins. Returns null if the repository gives no result
     * or titleInfo has no title for TITLE_WIN.
     */
    suspend fun loadAllStatsMostTitles(titleInfo : StatisitcsCardTitleInfo, cardConfig:StatisticsInnerCardConfig?): StatisticsItemCardImpl? {
        val statisticsType = Statistic.Type.TITLE_WIN
        // A null competition id makes listOfNotNull yield an empty compIds list rather than a list
        // holding null.
        val competitionName = competitionSwitcher.selectedCompetition.competitionId
        val statistics = competitionStatsRepository.loadTeamRanking(
            compIds = listOfNotNull(competitionName),
            limit = 3,
            offset = 0,
            optionalFields = listOf(StatsRequestOptionalField.TEAM),
            phase = null,
            year = null,
            statsKey = setOf(statisticsType.statType.name),
        ) ?: return null

        val topThreeTeams = statistics.take(3)
        val sectionTitle = titleInfo.statisticTitles[statisticsType.name]?: return null
        // Each row shows the team name, its rounded title count and the medium logo URL as
        // subtitle. The non-null assertion on team relies on TEAM being requested as an optional
        // field, and throws if a ranking entry still lacks one.
        val rowList = topThreeTeams.map { teamStatistic ->
            val team = teamStatistic.team!!
            val numberOfTitles = with(StatisticsMapper) { teamStatistic.statistics.findStatisticValue(statisticsType) }.roundToInt()
            StatisticsItemRowImpl.create(team.displayName, numberOfTitles.toString(), subtitle = team.mediumLogoUrl, config = cardConfig)
        }
        // cardConfig?.let yields CardType.NONE when a config is given and null when it is not.
        return StatisticsItemCardImpl(ArrayList<StatisticsItemRowViewModel>(rowList),sectionTitle,null,true,statisticsType, cardConfig?.let{StatisticsInnerCardConfig.CardType.NONE});
    }



    /**
     * Returns one card per entry from the season statistics query, or an empty list when the query
     * returns null. The query asks for every Type whose actors include TEAM, for example all
     * team-level stat names, with no phase filter.
     */
    suspend fun loadCompetitionStatsForSeason(
        seasonId: String,
        titleInfo : StatisitcsCardTitleInfo
    ): List<StatisticsItemCardImpl> {
        // The competition and repository are read through statisticsService here, not through this
        // class's own constructor fields.
        val competitionId = statisticsService.competitionSwitcher.selectedCompetition.competitionId
        val teamStatTypes = Type.values().filter { it.actors.contains(Actor.TEAM) }.map { it.name }
        val competitionStatistics = statisticsService.competitionStatsRepository.loadSeasonStatistics(
            competitionId = competitionId.orEmpty(),
            phase = null,
            seasonYear = seasonId,
            stats = teamStatTypes.toSet(),
        ) ?: return emptyList()

        // Average per match and matches played use fixed placeholder values.
        return competitionStatistics.map {
            val rowList = mutableListOf<StatisticsItemRowImpl>()
            // The non-null assertions on the three row titles throw if titleInfo.typeTitles lacks
            // one of these keys, while a missing section title only becomes an empty string.
            val totalGoalsTitle = titleInfo.typeTitles["KEY_GOALS_SCORED"]!!
            rowList.add(StatisticsItemRowImpl.create(totalGoalsTitle, with(StatisticsMapper) { it.statistics.findStatisticValue(Statistic.Type.GOALS_SCORED) }.roundToInt().toString()));

            val avgGoalsTitle = titleInfo.typeTitles["KEY_AVG_PER_MATCH"]!!
            rowList.add(StatisticsItemRowImpl.create(avgGoalsTitle, "1337"));

            val matchesPlayedTitle = titleInfo.typeTitles["KEY_MATCHES_PLAYED"]!!
            rowList.add(StatisticsItemRowImpl.create(matchesPlayedTitle, "7331"));



            val sectionTitle = titleInfo.typeTitles["KEY_SEASON_STATS"]
            StatisticsItemCardImpl(ArrayList<StatisticsItemRowViewModel>(rowList),sectionTitle.orEmpty(),null,false,null, null)
        }
    }


    /**
     * Cards are ordered as team title wins, top scorers, then most matches played. Passing null
     * season and phase asks the repository for rankings across all seasons.
     */
    suspend fun loadHistoricalAllTimeStatistics(titleInfo : StatisitcsCardTitleInfo, cardConfig:StatisticsInnerCardConfig?, statisticsCardConfig: StatisticsInnerCardConfig?): StatisticsImpl {
        val listOfCards = mutableListOf<StatisticsItemCardViewModel?>();
        // The title-wins card uses statisticsCardConfig, while both player cards use cardConfig.
        val topAllStatsCard = loadAllStatsMostTitles(titleInfo, statisticsCardConfig);
        listOfCards.add(topAllStatsCard);

        val topScorers = loadPlayerRankingsForType(null, null, Statistic.Type.GOALS_FOR, titleInfo, cardConfig);
        listOfCards.add(topScorers);

        val mostGamesPlayed = loadPlayerRankingsForType(null, null, Statistic.Type.MATCHES_PLAYED, titleInfo, cardConfig);
        listOfCards.add(mostGamesPlayed)


        // filterNotNull drops any card whose loader returned null, so the result can hold zero to
        // three cards.
        return StatisticsImpl(ArrayList(listOfCards.filterNotNull()), titleInfo.cardTitle);
    }

    /**
     * Season cards come first, followed by the top scorers and most-matches-played cards for the
     * given season and phase.
     */
    suspend fun loadHistoricalSeasonInNumbersStatistics(seasonId: String, phase: CompetitionPhaseModel?,titleInfo : StatisitcsCardTitleInfo, cardConfig:StatisticsInnerCardConfig?): StatisticsImpl {
        val listOfCards = ArrayList<StatisticsItemCardViewModel?>();

        val topStatsForSeasonCards = loadCompetitionStatsForSeason(seasonId, titleInfo);
        listOfCards.addAll(topStatsForSeasonCards);

        val topScorers = loadPlayerRankingsForType(seasonId, phase, Statistic.Type.GOALS_FOR, titleInfo, cardConfig);
        listOfCards.add(topScorers);

        val mostGamesPlayed = loadPlayerRankingsForType(seasonId, phase, Statistic.Type.MATCHES_PLAYED, titleInfo, cardConfig);
        listOfCards.add(mostGamesPlayed)

        return StatisticsImpl(ArrayList(listOfCards.filterNotNull()), titleInfo.cardTitle);
    }

    /**
     * Loads the top three players for one statistic, sorted descending, limited to the selected
     * competition and optionally to a season year and phase name. Returns null only when the
     * repository result is null.
     */
    suspend fun loadPlayerRankingsForType(
        seasonId: String?,
        season: CompetitionPhaseModel?,
        statisticsType: Statistic.Type,
        titleInfo : StatisitcsCardTitleInfo,
        cardConfig: StatisticsInnerCardConfig?
    ): StatisticsItemCardImpl? {
        val playerStatType = statisticsType.statType
        val topScorers = statisticsService.competitionStatsRepository.loadPlayerRanking(
            competitionId = arrayOf(statisticsService.competitionSwitcher.selectedCompetition.competitionId.orEmpty()),
            limit = 3,
            optionalFields = "PLAYER,TEAM",
            order = Order.DESC,
            phase = season?.name,
            seasonYear = seasonId,
            stats = setOf(playerStatType.name),
            teamId = null,
        )
            ?: return null
        val topThreeScorers = topScorers.take(3)
        val rowList = ArrayList<StatisticsItemRowImpl>();
        topThreeScorers.forEach { playerStat ->
            val imageUrl = playerStat.player?.imageUrl.takeIf { !it.isNullOrEmpty() }
            val nameFormat =cardConfig?.imageUrlTemplate
            // Without an image URL, build one from the configured format and the player id
            val finalImageUrl = imageUrl ?: (if (playerStat.player != null && !nameFormat.isNullOrEmpty()) String.format(nameFormat, playerStat.player?.id) else null)
            // roundToInt rounds to the nearest integer, so 12.6 shows as 13 and 12.4 as 12.
            val goals = with(StatisticsMapper) { playerStat.statistics.findStatisticValue(statisticsType) }.roundToInt()
            // The row name is the player's localized short name, or an empty string when there is
            // no player.
            val item : StatisticsItemRowImpl = StatisticsItemRowImpl.create(playerStat.player?.let { Validator.buildValidEnumMap(it.translations.shortName, Language::class.java).getLocalized() } ?: "", goals.toString(), subtitle = finalImageUrl, config = cardConfig);
            rowList.add(item);
        }
        // Unlike loadAllStatsMostTitles, a missing section title does not abort; it becomes an
        // empty string.
        val sectionTitle = titleInfo.statisticTitles[statisticsType.name]
        // cardConfig may be null here. The card type is always NONE, unlike
        // loadAllStatsMostTitles, which passes null when no config is given.
        return StatisticsItemCardImpl(ArrayList<StatisticsItemRowViewModel>(rowList), sectionTitle.orEmpty(),null,true,statisticsType, StatisticsInnerCardConfig.CardType.NONE)

    }






    companion object {}
}
