package com.bradara.euro2016.team.ui;

import com.bradara.euro2016.matchcenter.model.TeamStats;

/**
 * Told by PerformanceView when more performance stats of the team are asked for.
 */
public interface PerformanceStatsListener {
    void onSeeMorePerformanceStatsRequested(TeamStats stats);
}
