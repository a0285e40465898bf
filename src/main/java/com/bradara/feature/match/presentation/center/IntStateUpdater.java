/*
 * Callback for an Integer value whose destination depends on kind: kind 0 writes it into a
 * MutableState, any other kind forwards it to a Function1.
 */
package com.bradara.feature.match.presentation.center;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateUpdater implements Function1 {
   public final int kind;
   public final Object target;

   public IntStateUpdater(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      // target must match kind or the cast throws ClassCastException; a non-Integer value also
      // throws, while null passes through unchanged.
      switch (this.kind) {
         case 0:
            MutableState state = (MutableState) this.target;
            Integer newValue = (Integer) value;
            state.setValue(newValue);
            break;
         default:
            Function1 callback = (Function1) this.target;
            Integer forwarded = (Integer) value;
            callback.invoke(forwarded);
      }

      return Unit.INSTANCE;
   }
}
