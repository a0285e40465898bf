/*
 * Compose content lambda bound to a TeamDetailComposeFragment. Each invoke casts the first
 * argument to Composer, calls the fragment's Content with it and returns Unit.a.
 */
package com.bradara.ucl.ui.teamdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamDetailContentLambda implements Function2 {
  public final TeamDetailComposeFragment fragment;

  public TeamDetailContentLambda(TeamDetailComposeFragment fragment, int changed) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // The changed value passed to Content is computed on each call from RecomposeScopeImplKt.a(1).
    int changed = RecomposeScopeImplKt.a(1);
    this.fragment.Content(composer, changed);
    return Unit.a;
  }
}
