package com.bradara.euro2016.team.ui;

import com.bradara.euro2016.model.Player;

/**
 * Told by TeamSquadPlayerView when its player row is tapped (TeamSquadView listens).
 */
public interface SquadPlayerListener {
    void onClickTeamPlayer(Player player);
}
