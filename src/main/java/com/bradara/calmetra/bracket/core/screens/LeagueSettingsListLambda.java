/*
 * Produces a LazyListScope builder for a league's member list: invoke receives the scope and
 * passes it, after the captured members, resources, flag, tracking data, sheet dispatcher, view
 * model, API and count, to one of two list builders. caseIndex 0 uses the bracket package's types
 * and buildMembersList; any other value uses the predictor package's types and buildMemberList.
 * The builder's result is returned as is.
 */
package com.bradara.calmetra.bracket.core.screens;

import android.content.res.Resources;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class LeagueSettingsListLambda implements Function1 {
   public final int caseIndex;
   public final SnapshotStateList members;
   public final Resources resources;
   public final boolean flag;
   /**
    * trackingData, sheetDispatcher, viewModel and api are typed as Object or ViewModel so that
    * either package's types fit; all four must come from the package that caseIndex selects, or a
    * cast in invoke throws ClassCastException.
    */
   public final Object trackingData;
   public final Object sheetDispatcher;
   public final ViewModel viewModel;
   public final Object api;
   public final int count;

   @Override
   public final Object invoke(Object arg) {
      switch(this.caseIndex) {
         case 0 -> {
            TrackingData tracking = (TrackingData)this.trackingData;
            BottomSheetDispatcher dispatcher = (BottomSheetDispatcher)this.sheetDispatcher;
            LeaguesSettingsViewModel settingsViewModel = (LeaguesSettingsViewModel)this.viewModel;
            // arg is reused to hold the builder's result, so the incoming scope is read only as
            // this call's last argument.
            arg = LeagueSettingsKt.buildMembersList(this.members, this.resources, this.flag, tracking, dispatcher, settingsViewModel, (API) this.api, this.count, (LazyListScope)arg);
            return arg;
         } default -> {
            com.bradara.calmetra.predictor.core.util.TrackingData tracking = (com.bradara.calmetra.predictor.core.util.TrackingData)this.trackingData;
            com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher dispatcher = (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher)this.sheetDispatcher;
            com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel settingsViewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel)this.viewModel;
            arg = com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.buildMemberList(this.members, this.resources, this.flag, tracking, dispatcher, settingsViewModel, (com.bradara.calmetra.predictor.core.api.API)this.api, this.count, (LazyListScope)arg);
            return arg;
         }
      }

   }

   public LeagueSettingsListLambda(SnapshotStateList members, Resources resources, boolean flag, Object trackingData, Object sheetDispatcher, ViewModel viewModel, Object api, int count, int caseIndex) {
      this.caseIndex = caseIndex;
      this.members = members;
      this.resources = resources;
      this.flag = flag;
      this.trackingData = trackingData;
      this.sheetDispatcher = sheetDispatcher;
      this.viewModel = viewModel;
      this.api = api;
      this.count = count;
   }
}
