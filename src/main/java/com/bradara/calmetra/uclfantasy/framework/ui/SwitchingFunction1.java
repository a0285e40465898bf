/*
 * One Function1 for five one-argument callbacks. The switchId set by the constructor selects a
 * static helper, and invoke casts its single argument to that helper's parameter type and returns
 * the helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus;
import com.bradara.calmetra.uclfantasy.business.domain.Team;
import com.bradara.calmetra.uclfantasy.business.domain.User;
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem;

import kotlin.jvm.functions.Function1;

public final class SwitchingFunction1 implements Function1 {
  public final int switchId;

  public SwitchingFunction1(int switchId) {
    this.switchId = switchId;
  }

  @Override
  public final Object invoke(Object argument) {
    switch(switchId) {
      // The cast runs only when invoke is called, so an argument of the wrong type throws
      // ClassCastException then. A null argument passes the cast unchanged.
      case 0: return FantasyViewModel$fetchGameDaysWhenUserLoggedIn$1.isLoggedIn((User)argument);
      case 1: return PlayerPagingQueryBuilder.playerStatusQuoted((PlayerStatus)argument);
      case 2: return PlayerPagingQueryBuilder.skillIdText((Skill)argument);
      case 3: return PlayerPagingQueryBuilder.teamIdText((Team)argument);
      // Ids other than 0 to 3 all end here and need a MemberUiItem argument.
      default: return StandingPageNoteFragmentKt.invokePreviewMemberClick((MemberUiItem)argument);
    }
  }
}
