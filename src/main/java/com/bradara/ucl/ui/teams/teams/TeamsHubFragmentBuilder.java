/*
 * Copies TeamsHubFragment arguments into its fields. Only a missing Bundle is an error. Each key
 * (phase, hasBottomNavigation, competitionCode, gender) is optional, and a missing one leaves its
 * field untouched.
 */
package com.bradara.ucl.ui.teams.teams;

import android.os.Bundle;

import com.bradara.feature.common.datamodels.general.Gender;

public final class TeamsHubFragmentBuilder {
  /**
   * Nothing in this class writes to this bundle, so it stays empty unless a caller fills it.
   */
  public final Bundle bundle = new Bundle();

  public static final void injectArguments(final TeamsHubFragment _fragment) {
    Bundle args = null;
    args = _fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    {
      final java.lang.String _phase;
      // A phase stored as a non-String value yields null from getString.
      if (args.containsKey("phase")) {
        _phase = args.getString("phase");
        _fragment.competitionPhase = _phase;
      }
    }
    {
      final boolean _hasBottomNavigation;
      if (args.containsKey("hasBottomNavigation")) {
        _hasBottomNavigation = args.getBoolean("hasBottomNavigation");
        _fragment.isTopLevel = _hasBottomNavigation;
      }
    }
    {
      final java.lang.String _competitionCode;
      // The competitionCode key feeds the competitionId field.
      if (args.containsKey("competitionCode")) {
        _competitionCode = args.getString("competitionCode");
        _fragment.competitionId = _competitionCode;
      }
    }
    {
      final Gender _gender;
      if (args.containsKey("gender")) {
        // The cast throws if gender holds another Serializable type.
        _gender = (Gender) args.getSerializable("gender");
        _fragment.gender = _gender;
      }
    }
  }
}
