/*
 * Supplies a Compose content lambda of (composer, changed flags) in two forms, picked by
 * constructor. The first constructor sets variant 0 and forwards the UI state, scroll behavior,
 * action, flag, callback, tracker and bundle to LeagueDashboardKt.leagueDashboardAppBar. The
 * second sets variant 1 and shows the competition switcher modal bottom sheet when visible is
 * true. The shared Object fields hold different types per variant, so invoke casts them back
 * according to the variant that the constructor set.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import android.os.Bundle;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.ucl.ui.homefeed.competitionswitcher.BottomSheetContent;
import com.bradara.ucl.ui.homefeed.competitionswitcher.CompetitionSwitcherViewModel;
import com.bradara.ucl.ui.homefeed.competitionswitcher.ComposableSingletons$CompetitionSwitcherBottomSheetComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Composable lambda for the dashboard app bar (variant 0) or the competition switcher bottom sheet (variant 1).
public final class LeagueDashboardSheetLambda implements Function2 {
   public final int variant;
   /**
    * Holds the LeagueDashboardUiState in variant 0 and the sheet Modifier in variant 1. The other
    * two-role fields follow the same split and are named after both uses.
    */
   public final Object stateOrModifier;
   public final Object scrollBehaviorOrSheetState;
   public final Function0 action;
   /**
    * The app bar flag in variant 0. In variant 1 it decides whether the sheet is composed at all.
    */
   public final boolean flag;
   public final Object callbackOrViewModel;
   public final Object trackOrState;
   public final Object bundleOrScope;

   public LeagueDashboardSheetLambda(LeagueDashboardUiState uiState, TopAppBarScrollBehavior scrollBehavior, Function0 action, boolean flag, Function1 callback, Track track, Bundle bundle) {
      this.variant = 0;
      this.stateOrModifier = uiState;
      this.scrollBehaviorOrSheetState = scrollBehavior;
      this.action = action;
      this.flag = flag;
      this.callbackOrViewModel = callback;
      this.trackOrState = track;
      this.bundleOrScope = bundle;
   }

   /**
    * Stores a MutableState, but invoke casts it back only to State before handing it to
    * BottomSheetContent.
    */
   public LeagueDashboardSheetLambda(boolean visible, Function0 onDismiss, Modifier modifier, SheetState sheetState, CompetitionSwitcherViewModel viewModel, MutableState selectionState, CoroutineScope scope) {
      this.variant = 1;
      this.flag = visible;
      this.action = onDismiss;
      this.stateOrModifier = modifier;
      this.scrollBehaviorOrSheetState = sheetState;
      this.callbackOrViewModel = viewModel;
      this.trackOrState = selectionState;
      this.bundleOrScope = scope;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      switch(this.variant) {
      case 0:
         LeagueDashboardUiState uiState = (LeagueDashboardUiState)this.stateOrModifier;
         TopAppBarScrollBehavior scrollBehavior = (TopAppBarScrollBehavior)this.scrollBehaviorOrSheetState;
         Function1 callback = (Function1)this.callbackOrViewModel;
         Track track = (Track)this.trackOrState;
         Bundle bundle = (Bundle)this.bundleOrScope;
         Composer appBarComposer = (Composer)arg0;
         int appBarChanged = (Integer)arg1;
         return LeagueDashboardKt.leagueDashboardAppBar(uiState, scrollBehavior, this.action, this.flag, callback, track, bundle, appBarComposer, appBarChanged);
      default:
         Modifier modifier = (Modifier)this.stateOrModifier;
         SheetState sheetState = (SheetState)this.scrollBehaviorOrSheetState;
         CompetitionSwitcherViewModel viewModel = (CompetitionSwitcherViewModel)this.callbackOrViewModel;
         State selectionState = (State)this.trackOrState;
         CoroutineScope scope = (CoroutineScope)this.bundleOrScope;
         Composer composer = (Composer)arg0;
         int changed = (Integer)arg1;
         // When composer.A returns false, the body is skipped and composer.l runs instead. Its
         // second argument compares the two low bits of changed with 2: for changed = 2 it is
         // false, and for changed = 0 it is true.
         if (composer.A(changed & 1, (changed & 3) != 2)) {
            // Each branch calls composer.q with its own key, and both reach the single composer.n
            // after the if, so the two calls stay paired on either path.
            if (this.flag) {
               composer.q(21187671);
               // The sheet container colour comes from the theme's elevation01 value, and the
               // scrim colour comes from Color.b applied to Color.c with 0.5F.
               long containerColor = UefaTheme.a(composer).elevation.elevation01;
               long scrimColor = Color.b(Color.c, 0.5F);
               Function0 onDismiss = this.action;
               // The same onDismiss action goes to the sheet as its dismiss request and to
               // BottomSheetContent, so both dismissal paths run identical code.
               BottomSheetContent sheetContent = new BottomSheetContent(viewModel, selectionState, scope, sheetState, this.action);
               ComposableLambdaImpl content = ComposableLambdaKt.c(-1033394821, composer, sheetContent);
               ModalBottomSheetKt.a(onDismiss, modifier, sheetState, 0.0F, false, null, containerColor, 0L, 0.0F, scrimColor, ComposableSingletons$CompetitionSwitcherBottomSheetComponentKt.a, null, null, content, composer, 805306368, 3078, 6584);
            } else {
               composer.q(19661696);
            }

            composer.n();
         } else {
            composer.l();
         }

         // Variant 1 returns Unit.a on every path, while variant 0 returns whatever
         // leagueDashboardAppBar returns.
         return Unit.a;
      }
   }
}
