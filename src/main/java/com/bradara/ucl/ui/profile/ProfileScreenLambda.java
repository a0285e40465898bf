/*
 * Composable callback holding a theme, screen state and view model, with kind set by which
 * constructor runs. Kind 0 shows ProfileScreenContent only when composer.A allows it and otherwise
 * calls composer.l. Kind 1 calls ProfileScreen with updateChangedFlags(1).
 */
package com.bradara.ucl.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.panenka.compose.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambda implements Function2 {
   public final int kind;
   public final Theme theme;
   public final ProfileScreenState state;
   public final ProfileScreenViewModel viewModel;

   public ProfileScreenLambda(Theme theme, ProfileScreenState state, ProfileScreenViewModel viewModel) {
      this.kind = 0;
      this.theme = theme;
      this.state = state;
      this.viewModel = viewModel;
   }

   /**
    * Differs from the first constructor only in parameter order and the unused int; it selects
    * kind 1.
    */
   public ProfileScreenLambda(Theme theme, ProfileScreenViewModel viewModel, ProfileScreenState state, int ignored) {
      this.kind = 1;
      this.theme = theme;
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // Cast to Integer rather than Number, so another numeric type throws ClassCastException, and
      // null throws when unboxed below.
      Integer changed = (Integer) p2;
      switch (kind) {
         case 0: {
            // For example, 3 gives A(1, true) and 2 gives A(0, false).
            int changedValue = changed;
            // Skips the content when nothing changed and the composer allows skipping
            if (composer.A(changedValue & 1, (changedValue & 3) != 2)) {
               ProfileScreenKt.ProfileScreenContent(0, composer, this.theme, this.state, this.viewModel);
            } else {
               composer.l();
            }
            return Unit.INSTANCE;
         }
         default:
            ProfileScreenKt.ProfileScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.theme, this.state, this.viewModel);
            return Unit.INSTANCE;
      }
   }
}
