/*
 * Turns player rankings into stats cards, one card per configured category that has usable
 * entries. For each category it takes that category's ranking and drops zero values, except for
 * goals_conceded. It keeps only goalkeepers for goalkeeper stats and drops goals_conceded entries
 * for players with less than one played_time. It then sorts and ranks the entries and maps each
 * player to a card item with a formatted value, localized name, team logo and position. The
 * played_time ranking is read from the same items list, so without it every goals_conceded entry
 * is removed.
 */
package com.bradara.feature.stats.player

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.StatsCardItemData
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.ranges.coerceIn

class StatsPlayerMapper @Inject constructor(
    private val rsRepository: RSRepository
) {
    /**
     * Shows at most one fraction digit and no trailing zero: 3.0f prints "3" and 2.56f prints
     * "2.6".
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.#")

    /**
     * Categories that end up with no entries yield no card. The limit trims each card's items
     * after ranking and is clamped to 0..size, so 10 on 4 items keeps 4 and a negative limit keeps
     * none.
     */
    fun buildCards(
        competitionId: String,
        categories: List<RSStatsHubConfig.Category>,
        items: List<PlayerRanking>,
        limit: Int? = null
    ): ArrayList<StatsCardData> {
        return ArrayList(categories.mapNotNull { category ->
            val listFromAll = items.find { it.name == category.statsKey }?.rankings
            // Used only for the goals_conceded filter below; null when the items hold no
            // played_time ranking.
            val listFromAllMappedWithoutZero = items.find { it.name == "played_time" }?.rankings

            val list = listFromAll?.map { playerStatistic ->
                val validStatistics = if (category.statsKey == "goals_conceded") {
                    playerStatistic.statistics
                } else {
                    // Entries with an exact 0 value are dropped; goals_conceded keeps them, so a
                    // player who conceded nothing still ranks.
                    playerStatistic.statistics.filter { it.value != 0.0f }
                }
                // An entry left with no statistics becomes null and is removed by filterNotNull.
                if (validStatistics.isNotEmpty()) {
                    playerStatistic.copy(statistics = validStatistics)
                } else {
                    null
                }
            }?.filterNotNull() ?: mutableListOf()

            // An empty list makes this category return null, so no card is built for it.
            if (list.isNotEmpty()) {
                val flatStatistics = list.map { it.statistics }.flatten()
                // The card title comes from the translations of the first statistic of this type
                // across all entries.
                val nameTranslations = flatStatistics.firstOrNull {
                    it.type == category.statsKey
                }?.translations?.name
                // Fetched once per card and passed to every item's logo builder.
                val defaultBadgeUrl =
                    rsRepository.getTeamsBadgeUrl(competitionId, null, null)

                // Keeps only entries that carry a statistic of this category's type.
                var listFiltered = list.filter {
                    it.statistics.map { statistics -> statistics.type }
                        .contains(category.statsKey)
                }
                // These goalkeeper stats keep only players whose field position is GOALKEEPER; an
                // entry with a null player is dropped.
                if (category.statsKey in listOf(
                        "saves",
                        "saves_on_penalty",
                        "goals_conceded",
                        "clean_sheet",
                        "claims",
                        "punches"
                    )
                ) {
                    listFiltered = listFiltered.filter { ps ->
                        ps.player?.fieldPosition == PlayerFieldPosition.GOALKEEPER
                    }
                }
                // For goals_conceded, drop players without a played_time entry or with played_time below 1
                if (category.statsKey == "goals_conceded") {
                    val playersToRemove = mutableListOf<String>()
                    listFiltered.forEach { playerStat ->
                        val playerId = playerStat.playerId
                        val playerTimeStat = listFromAllMappedWithoutZero?.find {
                            it.playerId == playerId
                        }
                        // Only the first statistic of the played_time entry is read; a missing
                        // value counts as 0, so 0.5 played time removes the player.
                        val timePlayedValue = playerTimeStat?.statistics?.firstOrNull()?.value ?: 0.0f
                        if (playerTimeStat == null || timePlayedValue < 1f) {
                            playersToRemove.add(playerId)
                        }
                    }
                    // Removal is by playerId, so every entry sharing a removed id goes.
                    listFiltered = listFiltered.filterNot { it.playerId in playersToRemove }
                }
                // Goals get shared ranks here when sorting is on. With values 5, 5, 3, the ranks
                // come out as 1, 1, 3: at index 2, nextRank 1 grows by the two entries already
                // holding rank 1. Without sorting, no rank is set and the position counted below
                // is used.
                val list = if (category.statsKey == "goals") {
                    if (category.applySorting) {
                        listFiltered.sortedWith(category.comparator()).let { preSorted ->
                            val ranked = mutableListOf<PlayerStatistic>()
                            var nextRank = 1
                            preSorted.mapIndexed { index, item ->
                                if (index == 0) {
                                    nextRank = 1
                                } else if (preSorted[index].valueOf(category) != preSorted[index - 1].valueOf(category)) {
                                    // Skip as many ranks as players share the current one
                                    nextRank += ranked.count { it.rank == nextRank }
                                }
                                ranked.add(item.copy(rank = nextRank))
                            }
                            ranked
                        }
                    } else listFiltered
                } else if (category.applySorting) listFiltered.sortedWith(category.comparator()) else listFiltered

                val values = ArrayList(list.map { item ->
                    item to (item.statistics.find { it.type == category.statsKey }?.value)
                })
                // Equal values share the position of the first player with that value
                var previousValue: Float? = null
                var currentRank = 0
                // currentRank changes only when the value changes: values 5, 5, 3 at indexes 0, 1,
                // 2 give positions 1, 1, 3.
                val playersData = values.foldIndexed(
                    initial = ArrayList<StatsCardItemData.Player>()
                ) { index, acc, (item, value) ->
                    if (value != previousValue) {
                        currentRank = index + 1
                        previousValue = value
                    }

                    val name = item.statistics.find { it.type == category.statsKey }?.value
                    val playerId = item.playerId
                    val nameDesc = item.player
                    val team = item.team
                    val teamName = team?.displayName.orEmpty()
                    val playerName = LanguageHelper.getLocalized(
                        nameDesc?.let { Validator.buildValidEnumMap(it.translations.name, Language::class.java) }
                    ) ?: ""

                    // A rank already on the entry, such as the one set above for goals, wins over
                    // the position counted here.
                    val order = item.rank ?: currentRank

                    acc.add(
                        StatsCardItemData.Player(
                            name = playerName.orEmpty(),
                            rankValue = order.toString(),
                            points = if (name != null) decimalFormat.format(name) else "",
                            avatar = nameDesc?.imageUrl.orEmpty(),
                            teamLogo = ClubLogoDataBuilder.buildDataModel(
                                team?.bigLogoUrl,
                                team?.mediumLogoUrl,
                                team?.logoUrl,
                                team?.countryCode,
                                defaultBadgeUrl
                            ),
                            playerId = playerId,
                            teamName = teamName,
                            position = LanguageHelper.getLocalized(nameDesc?.getSecondaryNames()) as String? ?: "",
                        )
                    )
                    acc
                }
                // If building the card throws, the category is skipped instead of failing the
                // whole list.
                try {
                    StatsCardData(
                        type = Stats.Type.PLAYERS,
                        category = category,
                        title = ComposeStringBuilder(nameTranslations.orEmpty()),
                        items = if (limit != null) playersData.take(
                            limit.coerceIn(
                                0,
                                playersData.size
                            )
                        )
                        else playersData
                    )
                } catch (exception: Exception) {
                    null
                }
            } else null
        })
    }

    /** The player's value of the category's statistic (0 without one). */
    private fun PlayerStatistic.valueOf(category: RSStatsHubConfig.Category): Float =
        statistics.find { it.type == category.statsKey }?.value ?: 0f

    /** Orders players by the category's statistic in the category's direction. */
    private fun RSStatsHubConfig.Category.comparator(): Comparator<PlayerStatistic> = when (order) {
        // A player without the statistic counts as 0, so in descending order they sort last.
        Order.DESC -> compareByDescending { it.valueOf(this) }
        // In ascending order, players counted as 0 come first.
        Order.ASC -> compareBy { it.valueOf(this) }
    }
}
