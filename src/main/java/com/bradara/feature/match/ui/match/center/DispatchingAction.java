/*
 * Runs one wrapped Function0 in a way picked by an int selector fixed at construction, so one
 * class can stand in for many call sites. invoke switches on the selector. Most cases call the
 * action and return Unit, two record a click event first, and two return Boolean.TRUE. The rest
 * pass the action to an invokeCallback helper and return whatever that helper gives back. The
 * object keeps no other state, so calling invoke again behaves the same way.
 */
package com.bradara.feature.match.ui.match.center;

import com.bradara.feature.core.tracking.global.GlobalTrackerHelper;
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions;
import com.bradara.calmetra.bracket.core.screens.BottomSheets;
import com.bradara.calmetra.bracket.core.screens.BottomSheetsKt;
import com.bradara.calmetra.bracket.core.screens.OverlaysKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.BasicKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.BoosterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a callback; the selector picks the variant to run. Some variants track a click first,
 * some return true instead of Unit, and the rest hand the callback to a screen helper.
 */
public final class DispatchingAction implements Function0 {
   /**
    * Fixed for each instance. Values 0 to 28 have their own case, and any other value, negatives
    * included, falls to the default helper.
    */
   public final int selector;
   public final Function0 action;

   public DispatchingAction(int selector, Function0 action) {
      this.selector = selector;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Every case returns a value rather than null: Unit or Boolean.TRUE for the inline cases,
      // and the helper's own result for the rest. Callers that read a Boolean result depend on
      // selector 13 or 15.
      switch(this.selector) {
      case 0:
         this.action.invoke();
         return Unit.INSTANCE;
      case 1:
         this.action.invoke();
         return Unit.INSTANCE;
      case 2:
         this.action.invoke();
         return Unit.INSTANCE;
      case 3:
         this.action.invoke();
         return Unit.INSTANCE;
      case 4:
         this.action.invoke();
         return Unit.INSTANCE;
      case 5:
         this.action.invoke();
         return Unit.INSTANCE;
      case 6:
         this.action.invoke();
         return Unit.INSTANCE;
      case 7:
         // The click is tracked before the action runs, so it is recorded even if the action then
         // throws. Case 8 keeps the same order with the banner event.
         GlobalTrackerHelper.Click.track(PlayerRankingTrackingDefinitions.RANKING_ENTRY_CLICK);
         this.action.invoke();
         return Unit.INSTANCE;
      case 8:
         GlobalTrackerHelper.Click.track(PlayerRankingTrackingDefinitions.RANKING_BANNER_CLICK);
         this.action.invoke();
         return Unit.INSTANCE;
      case 9:
         this.action.invoke();
         return Unit.INSTANCE;
      case 10:
         this.action.invoke();
         return Unit.INSTANCE;
      case 11:
         this.action.invoke();
         return Unit.INSTANCE;
      case 12:
         this.action.invoke();
         return Unit.INSTANCE;
      case 13:
         // Here and in case 15 the result is Boolean.TRUE rather than Unit, for callers that read
         // a Boolean back.
         this.action.invoke();
         return Boolean.TRUE;
      case 14:
         this.action.invoke();
         return Unit.INSTANCE;
      case 15:
         this.action.invoke();
         return Boolean.TRUE;
      case 16:
         this.action.invoke();
         return Unit.INSTANCE;
      case 17:
         this.action.invoke();
         return Unit.INSTANCE;
      case 18:
         this.action.invoke();
         return Unit.INSTANCE;
      case 19:
         this.action.invoke();
         return Unit.INSTANCE;
      case 20:
         this.action.invoke();
         return Unit.INSTANCE;
      case 21:
         this.action.invoke();
         return Unit.INSTANCE;
      case 22:
         this.action.invoke();
         return Unit.INSTANCE;
      case 23:
         // From here on the action is not invoked directly. Whether and when it runs is left to
         // each helper, and the helper's result is returned unchanged.
         return BottomSheets.invokeCallback(this.action);
      case 24:
         return BottomSheetsKt.invokeCallback(this.action);
      case 25:
         return OverlaysKt.invokeCallback(this.action);
      case 26:
         return com.bradara.calmetra.predictor.core.screens.BottomSheets.invokeCallback(this.action);
      case 27:
         return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.invokeCallback(this.action);
      case 28:
         return BasicKt.invokeCallback(this.action);
      // Catches selector 29 and every other value without a case, so no selector goes unhandled.
      default:
         return BoosterKt.invokeCallback(this.action);
      }
   }
}
