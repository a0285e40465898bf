/*
 * Defers one league or match-day action as a no-argument Kotlin function. The first constructor
 * captures what is needed to leave a league, through the bracket package for variant 0 or the
 * predictor package for any other passed value. The second constructor captures pager, view model,
 * match day and tracking values so that a match day can be selected. Seven generic fields are
 * shared between these uses, so their meaning depends on the variant, and each is cast to its
 * concrete type only when invoke runs.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.pager.PagerState;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;
import com.bradara.calmetra.predictor.core.model.MatchDay;
import com.bradara.calmetra.predictor.core.model.MatchDaysLeaderboard;
import com.bradara.calmetra.predictor.core.screens.PredictionsKt;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredLeagueAction implements Function0 {
    // Selects which target invoke() forwards to
    public final int variant;
    /**
     * Holds the view model when leaving a league and the PagerState for the match-day variant.
     */
    public final Object stateHolder;
    /**
     * Passed unchanged to the target in every variant.
     */
    public final int index;
    public final Object service;
    public final Object dataSource;
    public final Object handler;
    public final Object reporter;
    public final Object payload;

    /**
     * api and toastDispatcher are untyped so that one constructor serves both packages' API and
     * ToastDispatcher types. A value that does not match the chosen variant surfaces as a
     * ClassCastException in invoke.
     */
    public DeferredLeagueAction(ViewModel viewModel, Object api, RoomDatabase database, int index, Function0 onDone, Object toastDispatcher, String leagueId, int variant) {
        this.variant = variant;
        this.stateHolder = viewModel;
        this.service = api;
        this.dataSource = database;
        this.index = index;
        this.handler = onDone;
        this.reporter = toastDispatcher;
        this.payload = leagueId;
    }

    public DeferredLeagueAction(PagerState pagerState, int index, MainViewModel mainViewModel, MatchDay matchDay, CoroutineScope coroutineScope, TrackingData trackingData, MatchDaysLeaderboard matchDaysLeaderboard) {
        // Variant is fixed at 2, so this constructor always leads to onMatchDaySelected.
        this.variant = 2;
        this.stateHolder = pagerState;
        this.index = index;
        this.service = mainViewModel;
        this.dataSource = matchDay;
        this.handler = coroutineScope;
        this.reporter = trackingData;
        this.payload = matchDaysLeaderboard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing runs at construction; the chosen target runs again on every call to invoke.
        switch (this.variant) {
            case 0:
                return LeagueSettingsKt.leaveLeague((LeaguesSettingsViewModel) this.stateHolder, (API) this.service, (DB) this.dataSource, this.index, (Function0) this.handler, (ToastDispatcher) this.reporter, (String) this.payload);
            case 1:
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.leaveLeague((com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel) this.stateHolder, (com.bradara.calmetra.predictor.core.api.API) this.service, (com.bradara.calmetra.predictor.core.db.DB) this.dataSource, this.index, (Function0) this.handler, (com.bradara.calmetra.predictor.core.ui.ToastDispatcher) this.reporter, (String) this.payload);
            default:
                return PredictionsKt.onMatchDaySelected((PagerState) this.stateHolder, this.index, (MainViewModel) this.service, (MatchDay) this.dataSource, (CoroutineScope) this.handler, (TrackingData) this.reporter, (MatchDaysLeaderboard) this.payload);
        }
    }
}
