/*
 * Routes a two-argument call to one of three icon functions of the season recap sheet, chosen by
 * the kind fixed at construction, after casting the arguments to Composer and Integer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Auto-generated switching functor
public final class ComposeSwitchFunction2 implements Function2 {
  public final int kind;
  public ComposeSwitchFunction2(int kind) {
    this.kind = kind;
  }
  @Override
  public final Object invoke(Object p1, Object p2) {
    // Kind 0 gives the close icon and 1 the previous icon; 2 or any other value falls to the next
    // icon.
    switch (kind) {
      case 0: return ComposableSingletons$SeasonRecapBottomSheetKt.invokeCloseIcon((Composer) p1, (Integer) p2);
      case 1: return ComposableSingletons$SeasonRecapBottomSheetKt.invokePrevIcon((Composer) p1, (Integer) p2);
      default: return ComposableSingletons$SeasonRecapBottomSheetKt.invokeNextIcon((Composer) p1, (Integer) p2);
    }
  }
}
