/*
 * Wraps a ComposableFragment as a Compose two-argument function, choosing one of the fragment's
 * static composable bodies by a fixed integer selector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableFragmentLambda implements Function2 {
   public final int selector;
   public final ComposableFragment fragment;

   public ComposableFragmentLambda(ComposableFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   // Selector picks which of the fragment's composable bodies to run
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int selector = this.selector;
      Composer composer = (Composer) composerArg;
      // The changed argument must be a non-null Integer; anything else throws while it is cast or
      // unboxed.
      int changed = (Integer) changedArg;
      switch (selector) {
      case 0:
         return ComposableFragment.composeThemedContent(this.fragment, composer, changed);
      // Only 0 selects the themed body; every other value, negative ones included, falls through
      // to composeContent.
      default:
         return ComposableFragment.composeContent(this.fragment, composer, changed);
      }
   }
}
