/*
 * Bundles the callbacks and context that are needed once a league and its code come back, so a
 * caller can hand them over as one two-argument function. invoke casts the pair to League and
 * String and passes them on with the captured values.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import com.bradara.calmetra.bracket.core.model.League;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Handles a league returned with its code; the variant selects which handler in LeaguesKt is called. */
public final class LeagueActionLambda implements Function2 {
    public final int variant;
    public final Function1 onLeague;
    public final ToastDispatcher toastDispatcher;
    /**
     * Passed unchanged to both handlers, together with the toast dispatcher and the navigation
     * callback.
     */
    public final String screenName;
    public final Function1 onNavigate;

    public LeagueActionLambda(Function1 onLeague, ToastDispatcher toastDispatcher, String screenName,
            Function1 onNavigate, int variant) {
        this.variant = variant;
        this.onLeague = onLeague;
        this.toastDispatcher = toastDispatcher;
        this.screenName = screenName;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object leagueObj, Object codeObj) {
        switch (variant) {
            case 0:
                {
                    League league = (League) leagueObj;
                    // A code that is not a String throws ClassCastException here; a null league or
                    // null code passes the casts and reaches the handler as null.
                    String code = (String) codeObj;
                    return LeaguesKt.openCreatedLeague(onLeague, toastDispatcher, screenName, onNavigate, league, code);
                }
            default:
                {
                    League league = (League) leagueObj;
                    String code = (String) codeObj;
                    return LeaguesKt.openLeague(onLeague, toastDispatcher, screenName, onNavigate, league, code);
                }
        }
    }
}
