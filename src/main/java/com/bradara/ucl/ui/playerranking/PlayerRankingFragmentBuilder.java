package com.bradara.ucl.ui.playerranking;

import android.os.Bundle;

/**
 * Both arguments are optional; FragmentArgs reads them back under the same keys.
 */
public final class PlayerRankingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PlayerRankingFragmentBuilder tabToOpenFromLink(int tabToOpenFromLink) {
    mArguments.putInt("tabToOpenFromLink", tabToOpenFromLink);
    return this;
  }

  public PlayerRankingFragmentBuilder competitionCode(String competitionCode) {
    mArguments.putString("competitionCode", competitionCode);
    return this;
  }

  public PlayerRankingFragment build() {
    PlayerRankingFragment fragment = new PlayerRankingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
