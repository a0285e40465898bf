/*
 * Compose callback that re-runs one of two SRPViewKt composables with arguments captured when it
 * was built. Each constructor fixes mode and fills the same untyped fields; invoke, called with a
 * Composer and an Integer, switches on mode and casts those fields back to the types that
 * constructor took.
 */
package com.bradara.feature.core.ads.components;

import android.graphics.drawable.ColorDrawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import coil.transform.Transformation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SRPViewContentLambda
    implements Function2 {

  // 0 == SRPViewGridComponent, 1 == SRPViewRowComponent
  public final int mode;
  /**
   * Modifier in mode 1, String in mode 0.
   */
  public final Object value;
  /**
   * List in mode 1, SponsorViewConfig in mode 0.
   */
  public final Object data;
  /**
   * Transformation in mode 1, Function1 callback in mode 0.
   */
  public final Object callback;
  public final float size;
  /**
   * Mode 0 passes it as the final argument; mode 1 merges it into the changed flags.
   */
  public final int flags;
  public final ColorDrawable background;
  public final boolean enabled;

  public SRPViewContentLambda(final Modifier modifier, final List list,
      final float fromDp, final Transformation transformation, final ColorDrawable color,
      final boolean enabledParam,
      final int i) {
    mode = 1;
    value = modifier;
    data = list;
    size = fromDp;
    callback = transformation;
    background = color;
    enabled = enabledParam;
    flags = i;
  }

  public SRPViewContentLambda(final String str, final SRPViewConfig.SponsorViewConfig sponsorViewConfig,
      final float fromDp,
      final ColorDrawable color, final boolean enabledParam,
      final Function1<? super String, Unit> function1, final int mode, final int i) {
    this.mode = 0;

    value = str;
    data = sponsorViewConfig;
    size = fromDp;
    background = color;
    enabled = enabledParam;
    callback = function1;
    flags = i;
  }

  @Override
  public Object invoke(final Object invoke1, final Object obj) {
    switch (mode) {
      case 0:
        final Composer composer = (Composer) invoke1;
        ((Integer) obj).intValue();
        // Changed flags of 1 set bit 0, which Compose treats as a forced recomposition.
        SRPViewKt
            .SRPViewGridComponent((String) value, (SRPViewConfig.SponsorViewConfig) data, size, background,
                enabled, (Function1) callback, composer,
                RecomposeScopeImplKt.updateChangedFlags(1), flags);
        return Unit.INSTANCE;
      default:
        final Composer composer2 = (Composer) invoke1;
        ((Integer) obj).intValue();
        // flags | 1 keeps the captured bits and sets bit 0, e.g. 6 becomes 7.
        SRPViewKt
            .SRPViewRowComponent((Modifier) value, (List) data, size, (Transformation) callback,
                background,
                enabled,
                composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
  }
}
