/*
 * Composable callback that renders one of three profile pieces from a single stored target, chosen
 * by kind. Kind 0 treats target as a ProfileFragment and calls Content, kind 1 treats it as a
 * ProfileSettingUiModel, and any other kind treats it as a ProfileScreenViewModel for
 * ProfileThemedScreen.
 */
package com.bradara.ucl.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContentLambda implements Function2 {
   public final int kind;
   public final Object target;

   /**
    * The middle int is not stored, and target must match the kind's cast or invoke throws
    * ClassCastException.
    */
   public ProfileScreenContentLambda(Object target, int ignored, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            ((ProfileFragment) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            ProfileScreenKt.ProfileSettingsComponent((ProfileSettingUiModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            ProfileScreenKt.ProfileThemedScreen((ProfileScreenViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }
}
