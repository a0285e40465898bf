/*
 * Defines the titled groups of statistic types used to organise a player's stats. The groups are
 * an ordered, fixed set of singletons plus one Key group. Key's types are computed from its inputs
 * by buildKeyTypes when it is constructed. The order of each types list is the order the types are
 * listed in.
 */
package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext

/**
 * Each group carries a title string resource, an ordered list of Type values and a highlighted
 * flag; Key is the only group constructed with highlighted set to true.
 */
sealed class PlayerStatsTypeGroup(
  @StringRes val titleRes: Int,
  val types: ArrayList<Type>,
  val highlighted: Boolean
) {
  /**
   * The fixed groups are singletons, so their types lists are shared by every user; mutating one
   * of these ArrayLists changes it for all callers.
   */
  object Goalkeeping : PlayerStatsTypeGroup(
    R.string.match_stats_goalkeeping,
    arrayListOf(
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
    ),
    false
  )

  object Defending : PlayerStatsTypeGroup(
    R.string.match_stats_defending,
    arrayListOf(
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
    ),
    false
  )

  object Attacking : PlayerStatsTypeGroup(
    R.string.match_stats_attacking,
    arrayListOf(
      Type.goals,
      Type.goals_scored,
      Type.goals_scored_inside_penalty_area,
      Type.goals_scored_outside_penalty_area,
      Type.goals_scored_with_right,
      Type.goals_scored_with_left,
      Type.goals_scored_head,
      Type.goals_scored_other,
      Type.attempts,
      Type.attempts_on_target,
      Type.attempts_off_target,
      Type.attempts_blocked,
      Type.attempts_on_woodwork,
      Type.attempts_on_bar,
      Type.attempts_on_post,
      Type.attempts_off_target_outside_penalty_area,
      Type.attempts_off_target_inside_penalty_area,
      Type.attempts_on_target_outside_penalty_area,
      Type.attempts_on_target_inside_penalty_area,
      Type.assists,
      Type.attacks,
      Type.attack_organized,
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
    ),
    false
  )

  object Distribution : PlayerStatsTypeGroup(
    R.string.match_stats_distribution,
    arrayListOf(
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
    ),
    false
  )

  object Diciplinary : PlayerStatsTypeGroup(
    R.string.match_stats_disciplinary,
    arrayListOf(
      Type.yellow_cards,
      Type.red_cards,
      Type.fouls_committed,
      Type.fouls_committed_in_defensive_third,
      Type.fouls_committed_in_own_half,
      Type.fouls_suffered
    ),
    false
  )

  companion object {}

  /**
   * As a data class, two Key instances with the same context, position and showGoals are equal,
   * even though each builds its own types list.
   */
  data class Key(
    val statsContext: StatsContext,
    val fieldPosition: PlayerFieldPosition?,
    val showGoals: Boolean
  ) : PlayerStatsTypeGroup(
    R.string.match_stats_key,
    buildKeyTypes(statsContext, fieldPosition, showGoals),
    true
  )
}

/**
 * Builds Key's list in a fixed order: a context entry, optionally goals, two position entries,
 * then four entries present in every case. Example: MATCH_STATS, MIDFIELDER, showGoals true gives
 * played_time, goals, passes_accuracy, assists, top_speed, distance_covered, yellow_cards,
 * red_cards (8 entries). SEASON_STATS with a null position and showGoals false gives
 * matches_appearance plus the last four (5 entries).
 */
private fun buildKeyTypes(
  statsContext: StatsContext,
  fieldPosition: PlayerFieldPosition?,
  showGoals: Boolean
): ArrayList<Type> {
  val types: ArrayList<Type> = arrayListOf()
  when (statsContext) {
    StatsContext.SEASON_STATS -> types.add(Type.matches_appearance)
    StatsContext.MATCH_STATS -> types.add(Type.played_time)
  }

  // Goals is placed before the position-specific types, so it appears second whenever it is shown.
  if (showGoals) types.add(Type.goals)
  // A null position, or one not listed here, adds no position-specific types.
  when (fieldPosition) {
    PlayerFieldPosition.GOALKEEPER -> types.addAll(listOf(Type.saves, Type.clean_sheet))
    PlayerFieldPosition.DEFENDER -> types.addAll(listOf(Type.tackles, Type.recovered_ball))
    PlayerFieldPosition.MIDFIELDER -> types.addAll(listOf(Type.passes_accuracy, Type.assists))
    PlayerFieldPosition.FORWARD -> types.addAll(listOf(Type.attempts, Type.assists))
    else -> {}
  }
  // These four entries end the list for every combination of inputs.
  types.add(Type.top_speed)
  types.add(Type.distance_covered)
  types.add(Type.yellow_cards)
  types.add(Type.red_cards)

  return types
}
