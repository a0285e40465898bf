/*
 * Captures the view model, a two-argument callback, a Resource, a DB value and the match and round
 * ids so that a setJoker step can run later as a plain Function0. invoke forwards all six fields,
 * in constructor order, to one static helper and returns its result unchanged.
 */
package com.bradara.calmetra.predictor.core.viewmodel;

import com.bradara.calmetra.predictor.core.api.Resource;
import com.bradara.calmetra.predictor.core.db.DB;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetJokerThunk implements Function0 {
    public final MainViewModel viewModel;
    public final Function2 callback;
    public final Resource resource;
    public final DB db;
    public final int matchId;
    public final int roundId;

    public SetJokerThunk(MainViewModel mainViewModel, Function2 function2, Resource resource, DB db, int matchId, int roundId) {
        this.viewModel = mainViewModel;
        this.callback = function2;
        this.resource = resource;
        this.db = db;
        this.matchId = matchId;
        this.roundId = roundId;
    }

    @Override
    public final Object invoke() {
        return MainViewModel$setJoker$1.setJoker$lambda$10$lambda$9(this.viewModel, this.callback, this.resource, this.db, this.matchId, this.roundId);
    }
}
