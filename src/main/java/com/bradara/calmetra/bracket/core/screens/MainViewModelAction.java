/*
 * A no-argument Function0 that stores four untyped captured values and runs one of two actions
 * when invoked: saving an edit, or tracking and navigating from the leaderboard. Because the slots
 * are plain Objects, their meaning depends on lambdaId, and each branch casts them when it uses
 * them.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainViewModelAction implements Function0 {
   // selects which action this shared lambda class runs; the captured values depend on it
   public final int lambdaId;
   /**
    * For id 0 these four slots hold a MainViewModel, a DB, an API and a MutableState, in that
    * order. For any other id they hold a TrackingData, a Screen, a Function0 and a Function1. A
    * mismatch only shows up as a ClassCastException when invoke runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public MainViewModelAction(int lambdaId, Object first, Object second, Object third, Object fourth) {
      this.lambdaId = lambdaId;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.lambdaId) {
         case 0:
            result = EditKt.onSaveClicked((MainViewModel)this.first, (DB)this.second, (API)this.third, (MutableState)this.fourth);
            break;
         default:
            result = LeaderboardKt.trackAndNavigate((TrackingData)this.first, (Screen)this.second, (Function0)this.third, (Function1)this.fourth);
            break;
      }

      return result;
   }
}
