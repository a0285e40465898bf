/*
 * Zero-argument click action that calls the stored Function1 with the stored
 * StandingsTeamRowDataModel and returns Unit.a. All three switch branches make the same call, so
 * the result does not depend on mode; StandingsTeamRowContent creates it with mode 0.
 */
package com.bradara.feature.standings.compose.all;

import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TeamRowClickAction implements Function0 {
    public final int mode;
    public final Function1 onClick;
    public final StandingsTeamRowDataModel teamRow;

    public TeamRowClickAction(Function1 onClick, StandingsTeamRowDataModel teamRow, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.teamRow = teamRow;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    // The value returned by onClick is discarded; only its side effect matters
                    // here.
                    onClick.invoke(teamRow);
                    return Unit.a;
                }
            case 1:
                {
                    onClick.invoke(teamRow);
                    return Unit.a;
                }
            default:
                {
                    onClick.invoke(teamRow);
                    return Unit.a;
                }
        }
    }
}
