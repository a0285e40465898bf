/*
 * A Function1 that receives an Integer and passes it, together with the captured CoroutineScope
 * and ScrollState, to one of three scroll functions. It returns whatever that call returns.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollStateLambda implements Function1 {
   // selects which screen's scroll handler this shared lambda class calls
   public final int lambdaId;
   public final CoroutineScope scope;
   public final ScrollState scrollState;

   public ScrollStateLambda(CoroutineScope scope, ScrollState scrollState, int lambdaId) {
      this.lambdaId = lambdaId;
      this.scope = scope;
      this.scrollState = scrollState;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Id 0 targets the playground, 1 the view screen, and any other id the home screen in the
      // home subpackage. For example, new ScrollStateLambda(scope, state, 1).invoke(120) calls
      // ViewKt.scrollViewTo(scope, state, 120).
      switch (this.lambdaId) {
         case 0:
            result = PlaygroundKt.scrollPlaygroundTo(this.scope, this.scrollState, (Integer)value);
            break;
         case 1:
            result = ViewKt.scrollViewTo(this.scope, this.scrollState, (Integer)value);
            break;
         default:
            result = com.bradara.calmetra.bracket.core.screens.home.HomeKt.scrollHomeTo(this.scope, this.scrollState, (Integer)value);
            break;
      }

      return result;
   }
}
