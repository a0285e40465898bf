/*
 * Replays one NormalVideo call for Compose. The fields keep its eleven arguments, two change words
 * and a defaults mask, and invoke feeds them back with the given Composer. The first change word
 * has bit 0 set before updateChangedFlags, and the second is reworked as it stands.
 */
package com.bradara.feature.match.ui.match.center;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition entry point that re-runs the normal video composable with the captured arguments. */
public final class UefaVideoContent implements Function2 {
   public final Modifier modifier;
   /**
    * Boxed Float, so it may be null. It is forwarded without a check.
    */
   public final Float aspectRatio;
   public final UefaVideoUiModel videoModel;
   public final int index;
   public final boolean isPlaying;
   public final boolean isFullscreen;
   public final Function0 onPlay;
   public final Function1 onStateChange;
   public final Function0 onBack;
   public final Function1 onFullscreen;
   public final Function1 onProgress;
   public final int changed;
   public final int changed1;
   /**
    * Passed to NormalVideo exactly as stored, with no flag rework applied.
    */
   public final int defaults;

   public UefaVideoContent(Modifier modifier, Float aspectRatio, UefaVideoUiModel videoModel, int index, boolean isPlaying, boolean isFullscreen, Function0 onPlay, Function1 onStateChange, Function0 onBack, Function1 onFullscreen, Function1 onProgress, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.aspectRatio = aspectRatio;
      this.videoModel = videoModel;
      this.index = index;
      this.isPlaying = isPlaying;
      this.isFullscreen = isFullscreen;
      this.onPlay = onPlay;
      this.onStateChange = onStateChange;
      this.onBack = onBack;
      this.onFullscreen = onFullscreen;
      this.onProgress = onProgress;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      ((Number)var2).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // Unlike the first word, changed1 gets no bit 0, so a stored 0 is reworked as
      // updateChangedFlags(0).
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      MatchHeaderVideoPagerKt.NormalVideo(this.modifier, this.aspectRatio, this.videoModel, this.index, this.isPlaying, this.isFullscreen, this.onPlay, this.onStateChange, this.onBack, this.onFullscreen, this.onProgress, composer, flags, flags1, this.defaults);
      return Unit.INSTANCE;
   }
}
