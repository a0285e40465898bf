/*
 * Binds one captured value to one of two static lambdas so it can be passed where a Kotlin
 * Function0 is expected. The id picks the lambda, and the argument is cast to that lambda's type
 * on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData;
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData;

import kotlin.jvm.functions.Function0;

// Runs the lambda selected by id with the captured argument.
public final class LeagueDashboardLambdaFunction0 implements Function0 {
  public LeagueDashboardLambdaFunction0(Object argument, int id) {
    this.id = id;
    this.argument = argument;
  }

  public final int id;
  public final Object argument;

  @Override
  public final Object invoke() {
    switch (id) {
      case 0: return LeagueDashboardViewModel$1.messageEffect$lambda$5((MessageData) argument);
      // Every id except 0 takes this branch, so the argument must then be a NewJoineeData.
      default: return LeagueDashboardViewModel.managerAddedEffect$lambda$8((NewJoineeData) argument);
    }
  }
}
