/*
 * Breaks ties left by the wrapped ranking comparator by comparing the players' localized short
 * names. Each player's short names first pass through a validated map keyed by Language, and the
 * localized name is then read from that map.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.playerranking.api.models.PlayerRanking

// orders by the primary comparator, then by the localized short name of the player
internal class FspNameComparator(private val primaryComparator: Comparator<PlayerRanking>) : Comparator<PlayerRanking> {
    override fun compare(o1: PlayerRanking, o2: PlayerRanking): Int {
        val primaryComparison = primaryComparator.compare(o1, o2)
        return if (primaryComparison != 0) {
            primaryComparison
        } else {
            // A missing localized name becomes an empty string, so it sorts first. compareTo
            // compares character codes and ignores locale, so every uppercase name sorts before
            // any lowercase one.
            LanguageHelper
                .getLocalized(
                    Validator.buildValidEnumMap(o1.player.shortNames, Language::class.java),
                )
                .orEmpty().compareTo(
                    LanguageHelper
                        .getLocalized(
                            Validator.buildValidEnumMap(o2.player.shortNames, Language::class.java),
                        )
                        .orEmpty(),
                )
        }
    }
}
