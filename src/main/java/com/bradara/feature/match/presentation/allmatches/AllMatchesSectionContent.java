/*
 * Composable function object that picks one of two screens by kind: 0 shows MatchUnitList, any
 * other value shows PlayerDetailsStoriesScreen, both fed the same list and click callback.
 */
package com.bradara.feature.match.presentation.allmatches;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.playerpages.ui.stories.PlayerDetailsStoriesScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AllMatchesSectionContent implements Function2 {
   public final int kind;
   public final List pages;
   public final Function1 onPageClick;

   public AllMatchesSectionContent(int flags, List pages, Function1 onPageClick, int kind) {
      this.kind = kind;
      this.pages = pages;
      this.onPageClick = onPageClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changedArg is never read here; kind 1 or 7 alike land in the default branch.
      switch (this.kind) {
         case 0:
            int updatedFlags = RecomposeScopeImplKt.a(1);
            // Unlike AllMatchesCardContent, the whole stored list goes to MatchUnitList rather
            // than one page's matches.
            AllMatchesCardComponentKt.MatchUnitList(this.pages, this.onPageClick, composer, updatedFlags);
            break;
         default:
            PlayerDetailsStoriesScreenKt.PlayerDetailsStoriesScreen(this.pages, this.onPageClick, composer, RecomposeScopeImplKt.a(1));
      }

      return Unit.INSTANCE;
   }
}
