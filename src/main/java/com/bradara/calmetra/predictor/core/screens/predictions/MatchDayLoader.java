/*
 * Captures API, DB, view model, match id, coroutine scope, tracking data and two state holders. It
 * then accepts a match, two ints, a flag and a callback, and forwards all thirteen values to
 * predictMatchWithCallback.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.calmetra.predictor.core.api.API;
import com.bradara.calmetra.predictor.core.db.DB;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;

public final class MatchDayLoader implements Function5 {
    public final API api;
    public final DB db;
    public final MutableState expanded;
    public final String matchId;
    public final State loading;
    public final CoroutineScope scope;
    public final TrackingData tracking;
    public final MainViewModel viewModel;

    /**
     * Both expanded and loading arrive as MutableState, but loading is stored as a read-only
     * State.
     */
    public MatchDayLoader(API api, DB db, MainViewModel mainViewModel, String matchId, CoroutineScope coroutineScope, TrackingData trackingData, MutableState expanded, MutableState loading) {
        this.api = api;
        this.db = db;
        this.viewModel = mainViewModel;
        this.matchId = matchId;
        this.scope = coroutineScope;
        this.tracking = trackingData;
        this.expanded = expanded;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object match, Object firstValue, Object secondValue, Object flag, Object callback) {
        return MatchDayKt.predictMatchWithCallback(this.api, this.db, this.viewModel, this.matchId, this.scope, this.tracking, this.expanded, this.loading, (MatchWithData) match, ((Integer) firstValue).intValue(), ((Integer) secondValue).intValue(), ((Boolean) flag).booleanValue(), (Function1) callback);
    }
}
