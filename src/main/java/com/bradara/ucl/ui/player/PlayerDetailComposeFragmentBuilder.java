package com.bradara.ucl.ui.player;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgsBundler;
import com.bradara.feature.core.navigation.PlayerDetailParams;

import java.util.List;

/**
 * PlayerDetailComposeFragment's arguments: the competitions the player is shown in ("items", a
 * Parcelable array), the required playerId and the optional matchId (PlayerDetailOpenerImpl puts it in the
 * arguments when the player is opened from a match).
 */
public final class PlayerDetailComposeFragmentBuilder {
  public final Bundle args = new Bundle();

  public PlayerDetailComposeFragmentBuilder(List items, String playerId) {
    args.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items", true);
    new ParcelizeArgsBundler().put("items", items, args);
    args.putString("playerId", playerId);
  }

  /**
   * Throws IllegalStateException when playerId was not set; items and matchId may be absent.
   */
  @SuppressWarnings("unchecked")
  public static final void bindArguments(PlayerDetailComposeFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items")) {
      fragment.setItems((List<PlayerDetailParams>) (List) new ParcelizeArgsBundler().get("items", arguments));
    }
    if (!arguments.containsKey("playerId")) {
      throw new IllegalStateException("required argument playerId is not set");
    }
    fragment.setPlayerId(arguments.getString("playerId"));
    if (arguments.containsKey("matchId")) {
      fragment.setMatchId(arguments.getString("matchId"));
    }
  }
}
