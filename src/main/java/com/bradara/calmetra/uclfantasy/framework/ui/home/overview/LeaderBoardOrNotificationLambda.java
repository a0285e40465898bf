/*
 * One function object that draws either a leaderboard card or a notification card from the same
 * three strings and one int; the constructor used fixes which.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.components.notification.permissions.FakeNotificationComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaderBoardOrNotificationLambda implements Function2 {
  public final int variant;
  public final String string;
  public final String string2;
  public final int number;
  public final String string3;

  public LeaderBoardOrNotificationLambda(String str, String str2, String str3, int i) {
    this.variant = 0;
    this.string = str;
    this.string2 = str2;
    this.string3 = str3;
    this.number = i;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
    // Variant 0 forwards the caller's Integer as the composable's flags; variant 1 ignores var2,
    // computes its own flags and returns Unit.
    switch (variant) {
      case 0: return LeaderBoardCardKt.invokeLeaderBoardCard(string, string2, string3, number, (Composer) var1, (Integer) var2);
      default: {
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        FakeNotificationComponentKt.NotificationCard(string, string2, string3, number, (Composer) var1, changed);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Selects variant 1; here the first int becomes number and the strings keep their order.
   */
  public LeaderBoardOrNotificationLambda(int i, int dummy, String str, String str2, String str3) {
    this.variant = 1;
    this.string = str;
    this.string2 = str2;
    this.number = i;
    this.string3 = str3;
  }
}
