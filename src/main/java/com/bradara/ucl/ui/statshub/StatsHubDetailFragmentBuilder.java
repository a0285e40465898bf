/*
 * Packs the eight arguments of StatsHubDetailFragment into a Bundle and reads them back into the
 * fragment. The constructor writes all eight keys, choosing Parcelable, Serializable, String or
 * boolean to match each type. injectArguments checks each key it reads through required before
 * reading it and casts the typed values back. It reads five of the eight keys into the fragment,
 * plus hasBottomNavigation when present.
 */
package com.bradara.ucl.ui.statshub;

import android.os.Bundle;

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel;
import com.bradara.feature.common.datamodels.general.Order;
import com.bradara.feature.stats.common.models.Stats;

/**
 * Arguments of StatsHubDetailFragment, all required, under the keys that FragmentArgs reads back:
 * statsPhase, order, statsType, category, competitionId, season, statsTitle and applySorting.
 */
public final class StatsHubDetailFragmentBuilder {
  public final Bundle bundle = new Bundle();

  public StatsHubDetailFragmentBuilder(CompetitionPhaseModel statsPhase, Order order,
      Stats.Type statsType, String category, String competitionId, String season,
      String statsTitle, boolean applySorting) {
    bundle.putParcelable("statsPhase", statsPhase);
    bundle.putSerializable("order", order);
    bundle.putSerializable("statsType", statsType);
    bundle.putString("category", category);
    bundle.putString("competitionId", competitionId);
    bundle.putString("season", season);
    bundle.putString("statsTitle", statsTitle);
    bundle.putBoolean("applySorting", applySorting);
  }

  /** Reads the fragment's own fields back (season, applySorting and order are read by its view models). */
  public static void injectArguments(StatsHubDetailFragment target) {
    Bundle args = target.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment"
            + " with the corresponding FragmentArgs Builder? ");
    if (args.containsKey("hasBottomNavigation")) {
      target.isTopLevel = args.getBoolean("hasBottomNavigation");
    }
    // Fields are set one by one, so a missing key stops reading partway: a Bundle without
    // "statsType" sets competitionId and statsPhase, then throws "required argument statsType is
    // not set".
    target.competitionId = required(args, "competitionId").getString("competitionId");
    // The casts assume the types the constructor stored; a different type under the key throws
    // ClassCastException.
    target.statsPhase = (CompetitionPhaseModel) required(args, "statsPhase").getParcelable("statsPhase");
    target.statsType = (Stats.Type) required(args, "statsType").getSerializable("statsType");
    target.statsTitle = required(args, "statsTitle").getString("statsTitle");
    target.category = required(args, "category").getString("category");
  }

  /**
   * Returns the same Bundle so that the check and the read fit in one expression.
   */
  private static Bundle required(Bundle args, String key) {
    if (!args.containsKey(key)) throw new IllegalStateException("required argument " + key + " is not set");
    return args;
  }
}
