/*
 * Captures the view model, API, database and UI callbacks that a league code submission needs, and
 * exposes them as a two-argument function taking the code and a result callback. invoke casts both
 * arguments and passes everything to a LeaguesKt handler, returning its result.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Handles an entered league code; the variant selects which handler in LeaguesKt is called. */
public final class LeagueJoinLambda implements Function2 {
    public final int variant;
    public final LeaguesViewModel viewModel;
    public final API api;
    public final DB db;
    public final ToastDispatcher toastDispatcher;
    public final String screenName;
    /**
     * This navigation callback is passed to the handler unchanged; this class never calls it
     * itself.
     */
    public final Function1 onNavigate;

    public LeagueJoinLambda(LeaguesViewModel viewModel, API api, DB db, ToastDispatcher toastDispatcher,
            String screenName, Function1 onNavigate, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.api = api;
        this.db = db;
        this.toastDispatcher = toastDispatcher;
        this.screenName = screenName;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object codeObj, Object onResultObj) {
        switch (variant) {
            case 0:
                {
                    String code = (String) codeObj;
                    // onResult is a callback the caller supplies with each code. It is handed on
                    // and never called here, so the handler decides when or whether it fires.
                    Function1 onResult = (Function1) onResultObj;
                    return LeaguesKt.joinLeague(viewModel, api, db, toastDispatcher, screenName, onNavigate, code,
                            onResult);
                }
            default:
                {
                    String code = (String) codeObj;
                    Function1 onResult = (Function1) onResultObj;
                    return LeaguesKt.submitLeagueCode(viewModel, api, db, toastDispatcher, screenName, onNavigate,
                            code, onResult);
                }
        }
    }
}
