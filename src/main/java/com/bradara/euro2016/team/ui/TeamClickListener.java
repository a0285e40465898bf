package com.bradara.euro2016.team.ui;

import com.bradara.euro2016.model.Team;

/**
 * Told by SelectTeamView when its team is tapped.
 */
public interface TeamClickListener {
    void onTeamClicked(Team team);
}
