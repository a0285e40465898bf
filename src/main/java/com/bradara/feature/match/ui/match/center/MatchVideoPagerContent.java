/*
 * Stores the sixteen arguments of one MatchHeaderVideoPager call, plus its change word, so Compose
 * can replay the call as a (Composer, Int) lambda. invoke ignores the int, sets bit 0 of the saved
 * word and runs it through updateChangedFlags. It then forwards every field in constructor order
 * with the Composer. progress and offset are fixed at construction, so a replay uses those values
 * rather than live ones from the toolbar.
 */
package com.bradara.feature.match.ui.match.center;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.match.presentation.center.BooleanToggleHandler;
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScope;

/** Recomposition entry point that re-runs the match header video pager with the captured arguments. */
public final class MatchVideoPagerContent implements Function2 {
   public final CollapsingToolbarScope scope;
   public final StreamingUiModel streamingModel;
   public final boolean isCollapsed;
   public final int pagerIndex;
   public final float headerHeight;
   public final float progress;
   public final float offset;
   public final Function0 onBack;
   public final boolean isVideoPagerVisible;
   /**
    * Only handed on to the pager; it is never invoked here.
    */
   public final Function1 onVisibleChange;
   public final Function0 onClose;
   public final Function1 onPageChange;
   public final Function1 onPlay;
   public final Function1 onSeek;
   public final BooleanToggleHandler actions;
   public final Function1 onMuteChange;
   /**
    * Change word of the original pager call. invoke ORs in 1 before updateChangedFlags, so a
    * stored 0x300A0000 would become 0x300A0001.
    */
   public final int changed;

   public MatchVideoPagerContent(CollapsingToolbarScope scope, StreamingUiModel streamingModel, boolean isCollapsed, int pagerIndex, float headerHeight, float progress, float offset, Function0 onBack, boolean isVideoPagerVisible, Function1 onVisibleChange, Function0 onClose, Function1 onPageChange, Function1 onPlay, Function1 onSeek, BooleanToggleHandler actions, Function1 onMuteChange, int changed) {
      this.scope = scope;
      this.streamingModel = streamingModel;
      this.isCollapsed = isCollapsed;
      this.pagerIndex = pagerIndex;
      this.headerHeight = headerHeight;
      this.progress = progress;
      this.offset = offset;
      this.onBack = onBack;
      this.isVideoPagerVisible = isVideoPagerVisible;
      this.onVisibleChange = onVisibleChange;
      this.onClose = onClose;
      this.onPageChange = onPageChange;
      this.onPlay = onPlay;
      this.onSeek = onSeek;
      this.actions = actions;
      this.onMuteChange = onMuteChange;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      ((Number)var2).intValue();
      // Only bit 0 is added; every other bit of the saved word reaches updateChangedFlags
      // unchanged.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      MatchHeaderVideoPagerKt.MatchHeaderVideoPager(this.scope, this.streamingModel, this.isCollapsed, this.pagerIndex, this.headerHeight, this.progress, this.offset, this.onBack, this.isVideoPagerVisible, this.onVisibleChange, this.onClose, this.onPageChange, this.onPlay, this.onSeek, this.actions, this.onMuteChange, composer, flags);
      return Unit.INSTANCE;
   }
}
