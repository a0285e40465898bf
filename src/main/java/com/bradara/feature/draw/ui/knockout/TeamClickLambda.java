/*
 * Click handler that reports a team's clubId to a callback. Selector 0 and any unknown selector
 * cast the team straight to DrawTeam, while selector 1, set by the two-argument constructor,
 * checks the type first and does nothing for other subtypes.
 */
package com.bradara.feature.draw.ui.knockout;

import com.bradara.feature.draw.ui.models.DrawBaseTeam;
import com.bradara.feature.draw.ui.models.DrawTeam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TeamClickLambda implements Function0 {
    // Selects which click handler this lambda runs.
    public final int switching_field;
    public final DrawBaseTeam team;
    public final Function1 onTeamClick;

    public TeamClickLambda(DrawBaseTeam team, Function1 onTeamClick) {
        this.switching_field = 1;
        this.team = team;
        this.onTeamClick = onTeamClick;
    }

    public TeamClickLambda(Function1 onTeamClick, DrawBaseTeam team, int switching_field) {
        this.switching_field = switching_field;
        this.onTeamClick = onTeamClick;
        this.team = team;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                {
                    // Requires a DrawTeam; any other subtype makes this cast throw
                    // ClassCastException before the callback runs.
                    String clubId = ((DrawTeam) this.team).clubId;
                    this.onTeamClick.invoke(clubId);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DrawBaseTeam team = this.team;
                    // Any team that is not a DrawTeam returns Unit without calling onTeamClick.
                    if (team instanceof DrawTeam) {
                        String clubId = ((DrawTeam) team).clubId;
                        this.onTeamClick.invoke(clubId);
                    }
                    return Unit.INSTANCE;
                }
            // Selectors other than 0 and 1 behave exactly like selector 0.
            default:
                {
                    String clubId = ((DrawTeam) this.team).clubId;
                    this.onTeamClick.invoke(clubId);
                    return Unit.INSTANCE;
                }
        }
    }
}
