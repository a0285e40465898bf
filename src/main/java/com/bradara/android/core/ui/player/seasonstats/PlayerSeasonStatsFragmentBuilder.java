/*
 * Puts a competition ID and a Parcelable player model into the public args Bundle under the keys
 * competitionId and player; it stores no match ID.
 */
package com.bradara.android.core.ui.player.seasonstats;

import android.os.Bundle;

import com.bradara.android.core.ui.player.PlayerDetailsModel;

public final class PlayerSeasonStatsFragmentBuilder {
    public final Bundle args = new Bundle();

    public PlayerSeasonStatsFragmentBuilder(String competitionId,
            PlayerDetailsModel player) {
        args.putString("competitionId", competitionId);
        args.putParcelable("player", player);
    }
}
