/*
 * Runs when a league operation finishes. It receives the League and a message string and passes
 * them, together with the captured click handler, toast dispatcher, title and league-chosen
 * callback, to the joined or created handler in LeaguesKt.
 */
package com.bradara.calmetra.predictor.core.screens.leagues;

import com.bradara.calmetra.predictor.core.model.League;
import com.bradara.calmetra.predictor.core.ui.ToastDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeagueSelectLambda implements Function2 {
    /**
     * 0 calls onLeagueJoined and any other value calls onLeagueCreated. Both receive the captured
     * values in the same order, followed by the league and the message.
     */
    public final int variant;
    public final Function1 onClick;
    public final Function1 onLeagueChosen;
    public final ToastDispatcher toastDispatcher;
    public final String title;

    public LeagueSelectLambda(Function1 onClick, ToastDispatcher toastDispatcher, String title, Function1 onLeagueChosen, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.toastDispatcher = toastDispatcher;
        this.title = title;
        this.onLeagueChosen = onLeagueChosen;
    }

    @Override
    public final Object invoke(Object leagueArg, Object messageArg) {
        int variant = this.variant;
        // The message is cast before the switch, so a non-String second argument throws
        // ClassCastException whichever variant is set. A null passes the cast unchanged.
        String message = (String) messageArg;
        switch (variant) {
            case 0:
                return LeaguesKt.onLeagueJoined(this.onClick, this.toastDispatcher, this.title, this.onLeagueChosen, (League) leagueArg, message);
            default:
                return LeaguesKt.onLeagueCreated(this.onClick, this.toastDispatcher, this.title, this.onLeagueChosen, (League) leagueArg, message);
        }
    }
}
