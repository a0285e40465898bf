/*
 * Bundles the state a playground box needs into a Function4: scroll position, a snapshot item
 * list, the current Screen, a coroutine scope, a DB handle and two states. A layout can then call
 * it later with only the BoxScope, width, Composer and flags. Every invoke forwards all eleven
 * values to playgroundBoxContent in a fixed order and returns its result.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Dp;

import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.util.Screen;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class PlaygroundBoxLambda implements Function4 {
   public final ScrollState scrollState;
   public final SnapshotStateList items;
   public final Screen screen;
   public final CoroutineScope scope;
   public final DB db;
   /**
    * Typed as State, a supertype of the MutableState the constructor takes, so the field stores
    * the given object itself and passes that same reference on.
    */
   public final State primaryState;
   public final State secondaryState;

   public PlaygroundBoxLambda(ScrollState scrollState, SnapshotStateList items, Screen screen, CoroutineScope scope, DB db, MutableState primaryState, MutableState secondaryState) {
      this.scrollState = scrollState;
      this.items = items;
      this.screen = screen;
      this.scope = scope;
      this.db = db;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }

   @Override
   public final Object invoke(Object boxScope, Object width, Object composer, Object changed) {
      // The seven captured values come first, followed by the four invoke arguments in their
      // original order.
      return PlaygroundKt.playgroundBoxContent(this.scrollState, this.items, this.screen, this.scope, this.db, this.primaryState, this.secondaryState, (BoxScope)boxScope, (Dp)width, (Composer)composer, (Integer)changed);
   }
}
