/*
 * Captures the leagues view model, API, DB, toast dispatcher, filter and selection callback. It
 * then accepts the entered text and a result callback, and forwards all eight values to the
 * create-league or join-league routine in LeaguesKt.
 */
package com.bradara.calmetra.predictor.core.screens.leagues;

import com.bradara.calmetra.predictor.core.api.API;
import com.bradara.calmetra.predictor.core.db.DB;
import com.bradara.calmetra.predictor.core.ui.ToastDispatcher;
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaguesPairLambda implements Function2 {
    /**
     * 0 runs createLeague and every other value runs joinLeague. Both get the captured values in
     * the same order.
     */
    public final int variant;
    public final API api;
    public final DB db;
    public final String filter;
    public final Function1 onSelect;
    public final ToastDispatcher toastDispatcher;
    public final LeaguesViewModel viewModel;

    public LeaguesPairLambda(LeaguesViewModel leaguesViewModel, API api, DB db, ToastDispatcher toastDispatcher, String filter, Function1 onSelect, int variant) {
        this.variant = variant;
        this.viewModel = leaguesViewModel;
        this.api = api;
        this.db = db;
        this.toastDispatcher = toastDispatcher;
        this.filter = filter;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object text, Object onResult) {
        switch (this.variant) {
            case 0:
                return LeaguesKt.createLeague(this.viewModel, this.api, this.db, this.toastDispatcher, this.filter, this.onSelect, (String) text, (Function1) onResult);
            default:
                return LeaguesKt.joinLeague(this.viewModel, this.api, this.db, this.toastDispatcher, this.filter, this.onSelect, (String) text, (Function1) onResult);
        }
    }
}
