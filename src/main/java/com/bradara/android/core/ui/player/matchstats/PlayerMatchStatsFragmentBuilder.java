/*
 * Puts a competition ID, a match ID and a Parcelable player model into the public args Bundle,
 * under the keys competitionId, matchId and player.
 */
package com.bradara.android.core.ui.player.matchstats;

import android.os.Bundle;

import com.bradara.android.core.ui.player.PlayerDetailsModel;

public final class PlayerMatchStatsFragmentBuilder {
    public final Bundle args = new Bundle();

    public PlayerMatchStatsFragmentBuilder(String competitionId, String matchId,
            PlayerDetailsModel player) {
        args.putString("competitionId", competitionId);
        args.putString("matchId", matchId);
        args.putParcelable("player", player);
    }
}
