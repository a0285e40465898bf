/*
 * Picks the gender-specific string resource for the stats comparison select-players prompt and the
 * no-stats subtitle.
 */
package com.bradara.feature.core.utils

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Gender

fun Gender.getGenderSelectPlayersRes(): Int {
    // The when has no else branch, so a new Gender value must be mapped here.
    return when (this) {
        Gender.MALE -> R.string.stats_comparison_select_players_to_compare
        Gender.FEMALE -> R.string.stats_comparison_select_players_to_compare_female
    }
}

fun Gender.getGenderNoStatsSubtitleRes(): Int {
    return when (this) {
        Gender.MALE -> R.string.stats_comparison_no_player_stats_available_subtitle
        Gender.FEMALE -> R.string.stats_comparison_no_player_stats_available_subtitle_female
    }
}
