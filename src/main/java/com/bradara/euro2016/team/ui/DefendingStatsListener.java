package com.bradara.euro2016.team.ui;

import com.bradara.euro2016.matchcenter.model.TeamStats;

/**
 * Told by DefendingView when more defending stats of the team are asked for.
 */
public interface DefendingStatsListener {
    void onSeeMoreDefendingStatsRequested(TeamStats stats);
}
