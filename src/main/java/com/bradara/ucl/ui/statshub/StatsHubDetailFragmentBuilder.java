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
}
