/*
 * Packs a PlayerDetailFragment's arguments: the params list goes through ParcelizeArgsBundler
 * under "playerDetailParams", and the player id is stored as a plain string.
 */
package com.bradara.android.core.ui.player;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgsBundler;

import java.util.List;

public final class PlayerDetailFragmentBuilder {
    public final Bundle args = new Bundle();

    public PlayerDetailFragmentBuilder(List playerDetailParams, String playerId) {
        args.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.playerDetailParams", true);
        new ParcelizeArgsBundler().put("playerDetailParams", playerDetailParams, args);
        // A null playerId is stored as-is, since Bundle accepts null strings.
        args.putString("playerId", playerId);
    }

}
