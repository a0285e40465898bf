/*
 * Composes the match list for one pager page: invoke takes the page at the stored index and hands
 * its matches and the click callback to MatchUnitList, or calls l on the composer when the mask
 * test fails.
 */
package com.bradara.feature.match.presentation.allmatches;

import androidx.compose.runtime.Composer;

import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AllMatchesCardContent implements Function2 {
   public final List pages;
   public final int index;
   public final Function1 onMatchClick;

   public AllMatchesCardContent(Function1 onMatchClick, List pages, int index) {
      this.pages = pages;
      this.index = index;
      this.onMatchClick = onMatchClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Worked values: changed = 2 gives a false second argument and 0 as the first; changed = 3
      // gives true with 1.
      if (composer.A(changed & 1, (changed & 3) != 2)) {
         List pages = this.pages;
         // An index outside pages throws from List.get, and the element must be an AllMatchesPage
         // or the cast throws.
         AllMatchesPage page = (AllMatchesPage) pages.get(this.index);
         AllMatchesCardComponentKt.MatchUnitList(page.matches, this.onMatchClick, composer, 0);
      } else {
         composer.l();
      }

      return Unit.INSTANCE;
   }
}
