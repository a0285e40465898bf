/*
 * Supplies the body of a column on a tutorial screen as a function of a ColumnScope, a Composer
 * and an int. It captures a view model, the PagerState, the item list, Density, two state holders,
 * two callbacks and a label, and forwards them with the invoke arguments to one of two content
 * functions. Each constructor fixes caseIndex: 0 for the bracket MainViewModel and
 * tutorialContent, 1 for the predictor MainViewModel and tutorialScreenContent.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TutorialColumnLambda implements Function3 {
   public final int caseIndex;
   /**
    * Typed as ViewModel so that either package's MainViewModel fits; invoke casts it back
    * according to caseIndex.
    */
   public final ViewModel viewModel;
   public final PagerState pagerState;
   public final List items;
   public final Density density;
   public final MutableState mutableState;
   public final Function1 onEvent;
   public final String label;
   public final Function1 onDone;
   public final State state;

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      switch(this.caseIndex) {
      case 0: {
         MainViewModel mainViewModel = (MainViewModel)this.viewModel;
         ColumnScope scope = (ColumnScope)arg0;
         Composer composer = (Composer)arg1;
         int intValue = (Integer)arg2;
         // Here state is passed after onDone, while case 1 passes it right after mutableState,
         // because the two targets take their arguments in different orders.
         return TutorialKt.tutorialContent(mainViewModel, this.pagerState, this.items, this.density, this.mutableState, this.onEvent, this.label, this.onDone, this.state, scope, composer, intValue);
      }
      default: {
         com.bradara.calmetra.predictor.core.viewmodel.MainViewModel mainViewModel = (com.bradara.calmetra.predictor.core.viewmodel.MainViewModel)this.viewModel;
         ColumnScope scope = (ColumnScope)arg0;
         Composer composer = (Composer)arg1;
         int intValue = (Integer)arg2;
         return com.bradara.calmetra.predictor.core.screens.TutorialKt.tutorialScreenContent(mainViewModel, this.pagerState, this.items, this.density, this.mutableState, this.state, this.onEvent, this.label, this.onDone, scope, composer, intValue);
      }
      }
   }

   /**
    * Takes state as its last parameter, while the predictor constructor takes it sixth, right
    * after mutableState.
    */
   public TutorialColumnLambda(MainViewModel viewModel, PagerState pagerState, List items, Density density, MutableState mutableState, Function1 onEvent, String label, Function1 onDone, MutableState state) {
      this.caseIndex = 0;
      this.viewModel = viewModel;
      this.pagerState = pagerState;
      this.items = items;
      this.density = density;
      this.mutableState = mutableState;
      this.onEvent = onEvent;
      this.label = label;
      this.onDone = onDone;
      this.state = state;
   }

   /**
    * Fixes caseIndex 1, so objects built here always take the default branch of invoke.
    */
   public TutorialColumnLambda(com.bradara.calmetra.predictor.core.viewmodel.MainViewModel viewModel, PagerState pagerState, List items, Density density, MutableState mutableState, MutableState state, Function1 onEvent, String label, Function1 onDone) {
      this.caseIndex = 1;
      this.viewModel = viewModel;
      this.pagerState = pagerState;
      this.items = items;
      this.density = density;
      this.mutableState = mutableState;
      this.state = state;
      this.onEvent = onEvent;
      this.label = label;
      this.onDone = onDone;
   }
}
