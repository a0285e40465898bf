/*
 * Supplies per-item content for a lazy list as a four-argument Kotlin function. The list calls it
 * with the item scope, the item index, a Composer and a changed bitmask, and invoke adds these to
 * the captured members list, flag, tracking data, sheet dispatcher, view model, api and index
 * before calling a row renderer. Variant 0 renders through the bracket package's types; any other
 * value casts the same captured objects to the predictor package's types.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;

import kotlin.jvm.functions.Function4;

public final class LazyItemContent implements Function4 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final SnapshotStateList members;
    public final boolean enabled;
    /**
     * Stored as Object so one class can carry either package's TrackingData; the dispatcher and
     * api fields work the same way.
     */
    public final Object trackingData;
    public final Object bottomSheetDispatcher;
    public final ViewModel viewModel;
    public final Object api;
    /**
     * A captured index, separate from the per-call item index that invoke receives as its second
     * argument.
     */
    public final int index;

    public LazyItemContent(SnapshotStateList members, boolean enabled, Object trackingData, Object bottomSheetDispatcher, ViewModel viewModel, Object api, int index, int variant) {
        this.variant = variant;
        this.members = members;
        this.enabled = enabled;
        this.trackingData = trackingData;
        this.bottomSheetDispatcher = bottomSheetDispatcher;
        this.viewModel = viewModel;
        this.api = api;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object itemIndexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // Both Integer arguments are unboxed here, so a null item index or changed value
                // throws before the renderer runs.
                return LeagueSettingsKt.renderLeaderboardItem(this.members, this.enabled, (TrackingData) this.trackingData, (BottomSheetDispatcher) this.bottomSheetDispatcher, (LeaguesSettingsViewModel) this.viewModel, (API) this.api, this.index, (LazyItemScope) scopeArg, ((Integer) itemIndexArg).intValue(), (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                SnapshotStateList members = this.members;
                boolean enabled = this.enabled;
                Object trackingData = this.trackingData;
                Object bottomSheetDispatcher = this.bottomSheetDispatcher;
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.MemberRow(members, enabled, (com.bradara.calmetra.predictor.core.util.TrackingData) trackingData, (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) bottomSheetDispatcher, (com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel) this.viewModel, (com.bradara.calmetra.predictor.core.api.API) this.api, this.index, (LazyItemScope) scopeArg, ((Integer) itemIndexArg).intValue(), (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
