package com.bradara.euro2016.team.ui;

import com.bradara.euro2016.matchcenter.model.TeamStats;

/**
 * Told by AttackingGoalsView when more attacking stats of the team are asked for.
 */
public interface AttackingStatsListener {
    void onSeeMoreAttackingStatsRequested(TeamStats stats);
}
