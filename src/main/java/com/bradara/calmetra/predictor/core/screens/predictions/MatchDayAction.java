/*
 * Binds the predictor's main view model and a match id into a no-argument callback that runs one
 * of two notification checks for that match.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class MatchDayAction implements Function0 {
    /**
     * 0 calls checkNotificationsFromFeed and any other value calls checkNotifications. Both get
     * the same view model and id.
     */
    public final int variant;
    public final String matchId;
    public final MainViewModel viewModel;

    public MatchDayAction(MainViewModel mainViewModel, String matchId, int variant) {
        this.variant = variant;
        this.viewModel = mainViewModel;
        this.matchId = matchId;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MatchDayKt.checkNotificationsFromFeed(this.viewModel, this.matchId);
            default:
                return MatchDayKt.checkNotifications(this.viewModel, this.matchId);
        }
    }
}
