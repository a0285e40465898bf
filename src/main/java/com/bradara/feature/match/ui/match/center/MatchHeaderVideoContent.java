/*
 * Toolbar content lambda that takes progress, offset, a Composer and a change word, and shows the
 * video pager only when the header model carries a StreamingUiModel. It first works out change
 * bits for the two floats and decides from those bits whether to run the body. Inside the body it
 * builds or reuses a callback over videoState. It then calls MatchHeaderVideoPager with the stored
 * arguments plus the two floats.
 */
package com.bradara.feature.match.ui.match.center;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bradara.feature.match.presentation.center.BooleanToggleHandler;
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel;
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import me.onebone.toolbar.CollapsingToolbarScope;

/** Toolbar content that shows the video pager when the header has a stream. */
public final class MatchHeaderVideoContent implements Function4 {
   public final MatchHeaderUiModel headerModel;
   public final CollapsingToolbarScope scope;
   public final boolean isCollapsed;
   public final int pagerIndex;
   public final float headerHeight;
   public final Function0 onBack;
   public final Function0 onClose;
   public final Function1 onPageChange;
   public final Function1 onPlay;
   public final Function1 onSeek;
   public final BooleanToggleHandler actions;
   public final Function1 onMuteChange;
   public final MutableState videoState;

   public MatchHeaderVideoContent(MatchHeaderUiModel headerModel, CollapsingToolbarScope scope, boolean isCollapsed, int pagerIndex, float headerHeight, Function0 onBack, Function0 onClose, Function1 onPageChange, Function1 onPlay, Function1 onSeek, BooleanToggleHandler actions, Function1 onMuteChange, MutableState videoState) {
      this.headerModel = headerModel;
      this.scope = scope;
      this.isCollapsed = isCollapsed;
      this.pagerIndex = pagerIndex;
      this.headerHeight = headerHeight;
      this.onBack = onBack;
      this.onClose = onClose;
      this.onPageChange = onPageChange;
      this.onPlay = onPlay;
      this.onSeek = onSeek;
      this.actions = actions;
      this.onMuteChange = onMuteChange;
      this.videoState = videoState;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3, Object var4) {
      float progress = ((Number)var1).floatValue();
      float offset = ((Number)var2).floatValue();
      Composer composer = (Composer)var3;
      int changed = ((Number)var4).intValue();
      int flags;
      // When the caller's bits 1 and 2 are both clear, the composer is asked whether progress
      // changed. The result is 4 if it did and 2 if not, merged with the caller's word; otherwise
      // the caller's word is used as is. Example: changed 0 with a new progress gives 4.
      if ((changed & 6) == 0) {
         if (composer.changed(progress)) {
            flags = 4;
         } else {
            flags = 2;
         }

         flags |= changed;
      } else {
         flags = changed;
      }

      // The same rule applies to offset in bits 4 and 5, giving 32 or 16. Continuing the example
      // with an unchanged offset, 4 | 16 = 20.
      if ((changed & 48) == 0) {
         if (composer.changed(offset)) {
            flags |= 32;
         } else {
            flags |= 16;
         }
      }

      // Whether the body runs depends on composer.A, given bit 0 and whether flags & 147 differs
      // from 146. For flags 20, 20 & 147 = 16, so the second argument is true.
      if (composer.A(flags & 1, (flags & 147) != 146)) {
         StreamingUiModel streamingModel = this.headerModel.streamingUiModel;
         // A null streaming model draws nothing between the two composer calls.
         if (streamingModel == null) {
            composer.q(443888130);
            composer.n();
         } else {
            composer.q(443888131);
            boolean isVideoPagerVisible = this.headerModel.isVideoPagerVisible;
            Object remembered = composer.G();
            // The callback over videoState with 20 is built only when the stored slot holds
            // Composer.Companion.a. Otherwise the object returned by composer.G() is reused.
            if (remembered == Composer.Companion.a) {
               remembered = new androidx.compose.foundation.text.contextmenu.provider.b_2(this.videoState, 20);
               composer.B(remembered);
            }

            Function1 onVisibleChange = (Function1)remembered;
            // Shifting by 15 moves the progress bits into 0x70000 and the offset bits into
            // 0x380000; progress and offset are the sixth and seventh arguments of the pager call.
            // For flags 20, shifted is 0xA0000, which gives 0x20000 and 0x80000, and with
            // 0x30000000 added the word is 0x300A0000.
            int shifted = flags << 15;
            MatchHeaderVideoPagerKt.MatchHeaderVideoPager(this.scope, streamingModel, this.isCollapsed, this.pagerIndex, this.headerHeight, progress, offset, this.onBack, isVideoPagerVisible, onVisibleChange, this.onClose, this.onPageChange, this.onPlay, this.onSeek, this.actions, this.onMuteChange, composer, 0x70000 & shifted | 0x30000000 | shifted & 0x380000);
            composer.n();
         }
      } else {
         composer.l();
      }

      return Unit.INSTANCE;
   }
}
