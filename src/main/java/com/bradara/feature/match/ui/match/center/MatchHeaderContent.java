/*
 * Captures every argument of one MatchHeaderComponent call so Compose can run it again later as a
 * (Composer, Int) lambda. The constructor only stores the values. When invoke is called with a
 * Composer, it reworks the change flags from the stored changed word and forwards all twenty-one
 * arguments in the same order. Nothing is copied or checked, so the header redraws from the values
 * held at construction, not from newer ones.
 */
package com.bradara.feature.match.ui.match.center;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.match.presentation.center.BooleanToggleHandler;
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

/** Recomposition entry point that re-runs the match header component with the captured arguments. */
public final class MatchHeaderContent implements Function2 {
   public final CollapsingToolbarScope scope;
   public final Theme theme;
   public final CollapsingToolbarScaffoldState scaffoldState;
   public final int pagerIndex;
   public final float headerHeight;
   public final int selectedTab;
   public final MatchHeaderUiModel headerModel;
   public final Function0 onBack;
   public final boolean isCollapsed;
   public final Function2 tabContent;
   public final Function0 onClose;
   public final Function0 onFavouriteClick;
   public final Function0 onShareClick;
   public final Function1 onTabSelect;
   public final Function0 onVideoClose;
   public final Function1 onPageChange;
   public final Function1 onPlay;
   public final Function1 onSeek;
   public final Function1 onPlayerClick;
   public final BooleanToggleHandler actions;
   public final Function1 onMuteChange;
   /**
    * Change bits from the original call. invoke sets bit 0 before reworking them, so a saved value
    * of 0 is passed on as updateChangedFlags(1).
    */
   public final int changed;

   public MatchHeaderContent(CollapsingToolbarScope scope, Theme theme, CollapsingToolbarScaffoldState scaffoldState, int pagerIndex, float headerHeight, int selectedTab, MatchHeaderUiModel headerModel, Function0 onBack, boolean isCollapsed, Function2 tabContent, Function0 onClose, Function0 onFavouriteClick, Function0 onShareClick, Function1 onTabSelect, Function0 onVideoClose, Function1 onPageChange, Function1 onPlay, Function1 onSeek, Function1 onPlayerClick, BooleanToggleHandler actions, Function1 onMuteChange, int changed) {
      this.scope = scope;
      this.theme = theme;
      this.scaffoldState = scaffoldState;
      this.pagerIndex = pagerIndex;
      this.headerHeight = headerHeight;
      this.selectedTab = selectedTab;
      this.headerModel = headerModel;
      this.onBack = onBack;
      this.isCollapsed = isCollapsed;
      this.tabContent = tabContent;
      this.onClose = onClose;
      this.onFavouriteClick = onFavouriteClick;
      this.onShareClick = onShareClick;
      this.onTabSelect = onTabSelect;
      this.onVideoClose = onVideoClose;
      this.onPageChange = onPageChange;
      this.onPlay = onPlay;
      this.onSeek = onSeek;
      this.onPlayerClick = onPlayerClick;
      this.actions = actions;
      this.onMuteChange = onMuteChange;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // The second argument is read as a Number and its value is not used; only the Composer
      // matters here.
      Composer composer = (Composer)var1;
      ((Number)var2).intValue();
      // The low bit is forced on whatever the stored word holds. For example, changed 6 becomes 7
      // before updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // Arguments go in the order the constructor took them, followed by the Composer and the
      // reworked flags. Any new field must be added at the same place in both lists.
      MatchHeaderComponentKt.MatchHeaderComponent(this.scope, this.theme, this.scaffoldState, this.pagerIndex, this.headerHeight, this.selectedTab, this.headerModel, this.onBack, this.isCollapsed, this.tabContent, this.onClose, this.onFavouriteClick, this.onShareClick, this.onTabSelect, this.onVideoClose, this.onPageChange, this.onPlay, this.onSeek, this.onPlayerClick, this.actions, this.onMuteChange, composer, flags);
      return Unit.INSTANCE;
   }
}
