/*
 * Groups team statistic types into titled sections: each object of the sealed class pairs a string
 * resource for its title with a list of Type values, and Goalscorers carries no types.
 * getTitleResId chooses between that title and a "_female" string with the same entry name. It
 * looks the variant up by name at runtime and compares its text with what ContextStringsHelper
 * returns for the competition. A type can sit in several groups, so filtering statistics by group
 * can show the same value under more than one heading.
 */
package com.bradara.feature.stats.common.models

import android.content.Context
import com.bradara.euro2016.R
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.language.DefType

sealed class TeamStatsTypeGroup(
    val titleResId: Int,
    val types: List<Type>
) {

    /**
     * The title as the competition's gender reads it: the "_female" variant of [titleResId] when
     * [contextHelper] localizes the title to that variant (a female competition with such a
     * string), else [titleResId].
     */
    fun getTitleResId(competitionId: String, context: Context, contextHelper: ContextStringsHelper): Int {
        // Builds the variant name from the resource entry name; for example, match_stats_key
        // becomes match_stats_key_female.
        val femaleName = context.resources.getResourceEntryName(titleResId) + "_female"
        // getIdentifier resolves the name within this app's package and returns 0 when no such
        // string resource exists.
        val femaleResId = context.resources.getIdentifier(femaleName, DefType.STRING.literal(), context.packageName)
        // Without a female string there is nothing to choose between, so the base title is
        // returned without asking contextHelper.
        if (femaleResId == 0) return titleResId
        val title = contextHelper.getLocalizedString(context, titleResId, competitionId)
        // The choice rests on text equality: if the localized title for competitionId equals the
        // female string, the female id is returned; any other text, including a different
        // localization, keeps titleResId.
        return if (title == context.getString(femaleResId)) femaleResId else titleResId
    }

    /**
     * The empty types list means any lookup through types for this group finds nothing.
     */
    object Goalscorers : TeamStatsTypeGroup(
        R.string.core_lib_statistics_goalscorers,
        emptyList()
    )

    /**
     * Key repeats types that also appear in other groups, such as goals, saves and yellow_cards,
     * so its list overlaps Attacking, Goalkeeping and Disciplinary.
     */
    object Key : TeamStatsTypeGroup(
        R.string.match_stats_key,
        listOf(
            Type.matches_appearance,
            Type.matches_win,
            Type.matches_draw,
            Type.matches_loss,
            Type.goals,
            Type.goals_conceded,
            Type.ball_possession,
            Type.passes_accuracy,
            Type.recovered_ball,
            Type.tackles_won,
            Type.clean_sheet,
            Type.saves,
            Type.distance_covered,
            Type.yellow_cards,
            Type.red_cards
        )
    )

    /**
     * ball_possession and passes_accuracy are also listed in Key.
     */
    object Distribution : TeamStatsTypeGroup(
        R.string.match_stats_distribution,
        listOf(
            Type.ball_possession,
            Type.passes_accuracy,
            Type.passes_completed,
            Type.passes_attempted,
            Type.passes_short_completed,
            Type.passes_short_attempted,
            Type.passes_medium_completed,
            Type.passes_medium_attempted,
            Type.passes_long_completed,
            Type.passes_long_attempted,
            Type.passes_completed_backward,
            Type.passes_attempted_backward,
            Type.passes_completed_to_left,
            Type.passes_attempted_to_left,
            Type.passes_completed_to_right,
            Type.passes_attempted_to_right,
            Type.cross_accuracy,
            Type.cross_completed,
            Type.cross_attempted,
            Type.free_kick,
            Type.instance_of_possession,
            Type.delivery_into_attacking_third,
            Type.delivery_into_key_play_area,
            Type.delivery_into_penalty_area
        )
    )

    object Attacking : TeamStatsTypeGroup(
        R.string.match_stats_attacking,
        listOf(
            Type.goals,
            Type.goals_scored_inside_penalty_area,
            Type.goals_scored_outside_penalty_area,
            Type.goals_scored_with_right,
            Type.goals_scored_with_left,
            Type.goals_scored_head,
            Type.goals_scored_other,
            Type.own_goals_for,
            Type.attempts,
            Type.attempts_on_target,
            Type.attempts_off_target,
            Type.attempts_blocked,
            Type.attempts_on_woodwork,
            Type.attempts_on_bar,
            Type.attempts_on_post,
            Type.attempts_off_target_outside_penalty_area,
            Type.attempts_on_target_outside_penalty_area,
            Type.assists,
            Type.attacks,
            Type.big_chance,
            Type.penalty_scored,
            Type.penalty_miss,
            Type.penalty_awarded,
            Type.corners,
            Type.offsides,
            Type.dribbling,
            Type.run_solo_into_attacking_third,
            Type.run_solo_into_key_play_area,
            Type.run_solo_into_penalty_area
        )
    )

    /**
     * goals_conceded is listed under Goalkeeping rather than here; this list holds
     * own_goal_conceded and the conceded attempt types instead.
     */
    object Defending : TeamStatsTypeGroup(
        R.string.match_stats_defending,
        listOf(
            Type.tackles,
            Type.tackles_won,
            Type.tackles_lost,
            Type.recovered_ball,
            Type.blocked,
            Type.own_goal_conceded,
            Type.penalty_conceded,
            Type.clearance_completed,
            Type.clearance_attempted,
            Type.attempts_off_target_conceded,
            Type.attempts_on_target_conceded,
            Type.woodwork_conceded
        )
    )

    object Goalkeeping : TeamStatsTypeGroup(
        R.string.match_stats_goalkeeping,
        listOf(
            Type.saves,
            Type.saves_on_direct_free_kick,
            Type.saves_on_indirect_free_kick,
            Type.saves_on_penalty,
            Type.goals_conceded,
            Type.clean_sheet,
            Type.claims,
            Type.claims_high,
            Type.claims_low,
            Type.punches
        )
    )

    object Disciplinary : TeamStatsTypeGroup(
        R.string.match_stats_disciplinary,
        listOf(
            Type.yellow_cards,
            Type.red_cards,
            Type.fouls_committed,
            Type.fouls_committed_in_defensive_third,
            Type.fouls_committed_in_own_half,
            Type.fouls_suffered
        )
    )
}
