/*
 * Renders one tutorial page as a function of a PagerScope, a page number, a Composer and an int,
 * forwarding the captured item list, Density and state ahead of those four values. caseIndex 0
 * selects the bracket tutorial's pageContent; any other value selects the predictor tutorial's
 * tutorialPageContent.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class TutorialPagerLambda implements Function4 {
   public final int caseIndex;
   public final List items;
   public final Density density;
   public final MutableState state;

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
      switch(this.caseIndex) {
      case 0: {
         PagerScope scope = (PagerScope)arg0;
         // The page number arrives at invoke time, and items is not indexed here; the page and the
         // whole list are passed on together, so any bounds check happens in the target.
         int page = (Integer)arg1;
         Composer composer = (Composer)arg2;
         int intValue = (Integer)arg3;
         return TutorialKt.pageContent(this.items, this.density, this.state, scope, page, composer, intValue);
      }
      default: {
         PagerScope scope = (PagerScope)arg0;
         int page = (Integer)arg1;
         Composer composer = (Composer)arg2;
         int intValue = (Integer)arg3;
         return com.bradara.calmetra.predictor.core.screens.TutorialKt.tutorialPageContent(this.items, this.density, this.state, scope, page, composer, intValue);
      }
      }
   }

   public TutorialPagerLambda(List items, Density density, MutableState state, int caseIndex) {
      this.caseIndex = caseIndex;
      this.items = items;
      this.density = density;
      this.state = state;
   }
}
