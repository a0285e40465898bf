/*
 * Holds the arguments of one MatchHeaderToolbar call and replays them when Compose calls it with a
 * Composer. It keeps no change word: the constructor's changed parameter is not stored, and invoke
 * always passes updateChangedFlags(1).
 */
package com.bradara.feature.match.ui.match.center;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.panenka.compose.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition entry point that re-runs the match header toolbar with the captured arguments. */
public final class MatchHeaderLambda implements Function2 {
   public final Theme theme;
   public final boolean isLive;
   public final boolean shrinkDismiss;
   public final boolean isFavourite;
   public final boolean isExpanded;
   /**
    * Boxed, so it may be null. It is passed to the toolbar as is.
    */
   public final Integer count;
   public final String title;
   public final String subtitle;
   public final Function0 toggleLive;
   public final Function0 toggleFavourite;
   public final Function0 toggleExpanded;
   public final Function1 toggleShrinkDismiss;

   public MatchHeaderLambda(Theme theme, boolean isLive, boolean shrinkDismiss, boolean isFavourite, boolean isExpanded, Integer count, String title, String subtitle, Function0 toggleLive, Function0 toggleFavourite, Function0 toggleExpanded, Function1 toggleShrinkDismiss, int changed) {
      this.theme = theme;
      this.isLive = isLive;
      this.shrinkDismiss = shrinkDismiss;
      this.isFavourite = isFavourite;
      this.isExpanded = isExpanded;
      this.count = count;
      this.title = title;
      this.subtitle = subtitle;
      this.toggleLive = toggleLive;
      this.toggleFavourite = toggleFavourite;
      this.toggleExpanded = toggleExpanded;
      this.toggleShrinkDismiss = toggleShrinkDismiss;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      ((Number)var2).intValue();
      // Built from the constant 1 alone, so every replay reports the same flags whatever the
      // original call passed.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The three Function0 toggles and the Function1 go over in the order they were stored. None
      // of them is invoked here.
      MatchHeaderComponentKt.MatchHeaderToolbar(this.theme, this.isLive, this.shrinkDismiss, this.isFavourite, this.isExpanded, this.count, this.title, this.subtitle, this.toggleLive, this.toggleFavourite, this.toggleExpanded, this.toggleShrinkDismiss, composer, flags);
      return Unit.INSTANCE;
   }
}
