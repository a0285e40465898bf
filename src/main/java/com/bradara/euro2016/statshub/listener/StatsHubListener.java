package com.bradara.euro2016.statshub.listener;

/**
 * Told by the stats hub overview views when the team or player stats are asked for.
 */
public interface StatsHubListener {
    void onTeamStatsRequested();

    void onPlayerStatsRequested();
}
