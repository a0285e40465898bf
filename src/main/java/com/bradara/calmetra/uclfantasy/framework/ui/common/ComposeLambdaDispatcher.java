/*
 * Turns two composable bodies of a ViewComposableFragment into a two-argument function. invoke
 * unboxes the Composer and Integer arguments and passes them, with the fragment, to composeCase0
 * for case 0 or composeDefaultCase for any other case.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher implements Function2 {
  public final int id;

  public final ViewComposableFragment fragment;

  public ComposeLambdaDispatcher(ViewComposableFragment fragment, int caseIndex) {
    super();
    id = caseIndex;this.fragment = fragment;
  }

  @Override()
  public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
    Composer composer = (Composer) p1;
    int intValue = (Integer) p2;
    switch(id) {
      case 0:
        return ViewComposableFragment.composeCase0(fragment, composer, intValue);
      default:
        return ViewComposableFragment.composeDefaultCase(fragment, composer, intValue);
    }
  }
}
