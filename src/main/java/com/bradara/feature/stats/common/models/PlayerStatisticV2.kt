/*
 * Holds one player's statistics together with a team id and an optional player, and can map itself
 * to the common PlayerStatistic model.
 */
package com.bradara.feature.stats.common.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlayerStatisticV2(
    val playerId: String,
    val statistics: List<StatisticV2>,
    val teamId: String,
    val player: Player? = null,
) : Parcelable {
    // Converts to the common model, looking up translations by statistic name; unparsable values become 0.
    fun toPlayerStatistic(translations: Map<String, TranslationDefinitionsModel>?): PlayerStatistic = PlayerStatistic(
        playerId = playerId,
        statistics = statistics.map {
            // The translation is set only when the map is non-null, has an entry for the
            // statistic's name and that entry has non-null translations; otherwise it is null. For
            // example, a value of "12" becomes 12f. team and rank end up null because this model
            // carries only a teamId.
            StatisticModel(
                it.name,
                translations?.get(it.name)?.translations?.let { translationDefinitions ->
                    StatisticTranslations(name = translationDefinitions.name)
                },
                null,
                averagePerMatch = it.averagePerMatch,
                value = it.value.toFloatOrNull() ?: 0f,
            )
        },
        player = player,
        team = null,
        rank = null,
    )
}
