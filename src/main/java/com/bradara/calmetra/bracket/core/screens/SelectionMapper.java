/*
 * A Function1 holding only an id, whose invoke applies one of three unrelated single-argument
 * functions and returns the result.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class SelectionMapper implements Function1 {
   // selects which mapping this shared lambda class applies
   public final int lambdaId;

   public SelectionMapper(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // The expected argument type depends on the id: an Item for 0, an Offset for 1, and a
      // Boolean for any other id. Any other argument type throws ClassCastException.
      switch (this.lambdaId) {
         case 0:
            result = HomeKt.mapItem((Item)value);
            break;
         case 1:
            result = Overlays$Open$3$1$1.mapOffset((Offset)value);
            break;
         default:
            result = BottomSheetsKt.onVisibilityChanged((Boolean)value);
            break;
      }

      return result;
   }
}
