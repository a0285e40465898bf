/*
 * Writes and reads the TeamDetailComposeFragment argument Bundle. The constructor stores the two
 * required ids. bindArguments later copies them and the optional keys into the fragment's fields,
 * and throws IllegalStateException when the Bundle or a required id is missing.
 */
package com.bradara.ucl.ui.teamdetail;

import android.os.Bundle;

import com.bradara.feature.core.navigation.TeamDetailTab;

public final class TeamDetailComposeFragmentBuilder {
  public final Bundle bundle = new Bundle();
  /**
   * Neither startTab nor hasBottomNavigation is written here, so a fragment built only from this
   * bundle keeps its defaults for tab and isTopLevel.
   */
  public TeamDetailComposeFragmentBuilder(java.lang.String competitionId, java.lang.String teamId) {
    bundle.putString("competitionId", competitionId);
    bundle.putString("teamId", teamId);
  }

  public static final void bindArguments(final TeamDetailComposeFragment _fragment) {
    Bundle args = null;
    args = _fragment.getArguments();
    // A fragment created without any arguments fails here before any field is touched.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    {
      final boolean _hasBottomNavigation;
      // Optional: when the key is absent, isTopLevel keeps whatever value the fragment already
      // had.
      if (args.containsKey("hasBottomNavigation")) {
        _hasBottomNavigation = args.getBoolean("hasBottomNavigation");
        _fragment.isTopLevel = _hasBottomNavigation;
      }
    }
    {
      // Presence is checked, not the value, so a stored null id passes and is assigned.
      if (!args.containsKey("competitionId")) {
        throw new IllegalStateException("required argument competitionId is not set");
      }
      final java.lang.String _competitionId;
      _competitionId = args.getString("competitionId");
      _fragment.competitionId = _competitionId;
    }
    {
      // Checked after competitionId, so when both ids are missing the competitionId error is
      // reported first.
      if (!args.containsKey("teamId")) {
        throw new IllegalStateException("required argument teamId is not set");
      }
      final java.lang.String _teamId;
      _teamId = args.getString("teamId");
      _fragment.teamId = _teamId;
    }
    {
      final TeamDetailTab _startTab;
      // Optional tab; a stored value of another Serializable type makes the cast throw
      // ClassCastException.
      if (args.containsKey("startTab")) {
        _startTab = (TeamDetailTab) args.getSerializable("startTab");
        _fragment.tab = _startTab;
      }
    }
  }
}
