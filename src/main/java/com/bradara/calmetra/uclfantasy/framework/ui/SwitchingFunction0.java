/*
 * Packs eight no-argument callbacks into one Function0. The switchId chosen at construction
 * decides which static FantasyFragment, FragmentPollingHelper or SkillErrorMessageKt helper invoke
 * calls and returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import kotlin.jvm.functions.Function0;

public final class SwitchingFunction0 implements Function0 {
  public final int switchId;

  public SwitchingFunction0(int switchId) {
    this.switchId = switchId;
  }

  @Override
  public final Object invoke() {
    switch(switchId) {
      case 0: return FantasyFragment.getOfflineMessage();
      case 1: return FantasyFragment.getOnlineMessage();
      case 2: return FragmentPollingHelper.pollingStartedMessage();
      case 3: return FragmentPollingHelper.pollingStoppedMessage();
      case 4: return SkillErrorMessageKt.goalkeepersLabel();
      case 5: return SkillErrorMessageKt.defendersLabel();
      case 6: return SkillErrorMessageKt.midfieldersLabel();
      // Any id outside 0 to 6, negatives included, falls through to this case.
      default: return SkillErrorMessageKt.forwardersLabel();
    }
  }
}
