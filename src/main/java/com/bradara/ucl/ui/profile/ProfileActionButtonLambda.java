/*
 * Composable callback that draws either the profile toolbar or a horizontal action button from
 * stored arguments, depending on which constructor built it. The first constructor sets kind 0,
 * which calls ProfileScreenKt.ProfileToolbar. The second constructor, whose int comes before the
 * float, sets kind 1, which calls HorizontalActionButton.
 */
package com.bradara.ucl.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.buttons.HorizontalActionButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileActionButtonLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final String text;
   public final float dimension;
   public final Function0 onClick;
   public final int value;
   public final int flags;

   public ProfileActionButtonLambda(Modifier modifier, String text, float dimension, Function0 onClick, int value, int flags) {
      this.kind = 0;
      this.modifier = modifier;
      this.text = text;
      this.dimension = dimension;
      this.onClick = onClick;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            // Kind 0 marks value and passes flags unchanged; for example, value 6 becomes 6 | 1 =
            // 7 before updateChangedFlags.
            int changed = RecomposeScopeImplKt.updateChangedFlags(value | 1);
            ProfileScreenKt.ProfileToolbar(dimension, changed, flags, composer, modifier, text, onClick);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            // Kind 1 swaps the roles: flags gets the low bit set, while value is passed as is.
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            HorizontalActionButtonKt.HorizontalActionButton(dimension, value, changed, composer, modifier, text, onClick);
            return Unit.INSTANCE;
         }
      }
   }

   public ProfileActionButtonLambda(Modifier modifier, String text, int value, float dimension, Function0 onClick, int flags) {
      this.kind = 1;
      this.modifier = modifier;
      this.text = text;
      this.value = value;
      this.dimension = dimension;
      this.onClick = onClick;
      this.flags = flags;
   }
}
