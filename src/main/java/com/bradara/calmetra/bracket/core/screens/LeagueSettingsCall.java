/*
 * Defers a suspend-toggle action on one leaderboard entry as a no-argument Kotlin function. It
 * captures the checked flag, tracking data, sheet dispatcher, view model, api, index and the entry
 * itself. Variant 0 calls the bracket package's onSuspendToggle; any other value calls the
 * predictor package's onSuspendClicked after casting the same fields to the predictor types.
 * Because the fields are typed as Object, a value from the wrong package fails only when invoke
 * runs, as a ClassCastException.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.model.LeaderboardItem;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class LeagueSettingsCall implements Function0 {
    // Selects which target invoke() forwards to
    public final int variant;
    /**
     * Fixed at construction, so the handler sees the checked value as it was when this object was
     * built, not at the time of the click.
     */
    public final boolean checked;
    public final Object trackingData;
    public final Object bottomSheetDispatcher;
    public final ViewModel viewModel;
    public final Object api;
    public final int index;
    public final Object leaderboardItem;

    public LeagueSettingsCall(boolean checked, Object trackingData, Object bottomSheetDispatcher, ViewModel viewModel, Object api, int index, Object leaderboardItem, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.trackingData = trackingData;
        this.bottomSheetDispatcher = bottomSheetDispatcher;
        this.viewModel = viewModel;
        this.api = api;
        this.index = index;
        this.leaderboardItem = leaderboardItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueSettingsKt.onSuspendToggle(this.checked, (TrackingData) this.trackingData, (BottomSheetDispatcher) this.bottomSheetDispatcher, (LeaguesSettingsViewModel) this.viewModel, (API) this.api, this.index, (LeaderboardItem) this.leaderboardItem);
            default:
                boolean checked = this.checked;
                Object trackingData = this.trackingData;
                Object bottomSheetDispatcher = this.bottomSheetDispatcher;
                ViewModel viewModel = this.viewModel;
                Object api = this.api;
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.onSuspendClicked(checked, (com.bradara.calmetra.predictor.core.util.TrackingData) trackingData, (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) bottomSheetDispatcher, (com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel) viewModel, (com.bradara.calmetra.predictor.core.api.API) api, this.index, (com.bradara.calmetra.predictor.core.model.LeaderboardItem) this.leaderboardItem);
        }
    }
}
