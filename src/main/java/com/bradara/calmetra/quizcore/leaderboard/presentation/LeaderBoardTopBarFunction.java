/*
 * Wraps two composable contents, the top app bar and a dropdown item, behind a Kotlin two-argument
 * function. The kind picks the content, and two stored objects are cast to that content's
 * parameter types.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardListItemInfoModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeaderBoardTopBarFunction implements Function2 {
  public final int kind;

  /**
   * For kind 0 this holds a TopAppBarScrollBehavior and secondary holds a Function0. For any other
   * kind it holds a LeaderBoardListItemInfoModel and secondary holds a MutableState.
   */
  public final Object primary;

  public final Object secondary;

  public LeaderBoardTopBarFunction(int kind, Object primary, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final Object invoke(Object c, Object changed) {
    switch (this.kind) {
      case 0:
      return LeaderBoardBaseScreenKt.leaderBoardTopAppBarContent((TopAppBarScrollBehavior)this.primary, (Function0)this.secondary, (Composer)c, (Integer)changed);
      // Every kind except 0 renders a dropdown item. A primary or secondary of the wrong type
      // throws ClassCastException here.
      default:
      return LeaderboardDropdownScreenKt.leaderboardDropdownItem((LeaderBoardListItemInfoModel)this.primary, (MutableState)this.secondary, (Composer)c, (Integer)changed);
    }
  }
}
