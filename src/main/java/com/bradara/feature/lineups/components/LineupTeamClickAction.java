/*
 * A zero-argument callback that reports a click on a lineup team. It calls the team's
 * onTeamClicked with the team's own id and the stored source string, then returns Unit.
 */
package com.bradara.feature.lineups.components;

import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LineupTeamClickAction implements Function0 {
    public final int classId;
    public final LineupTeamDataModel team;
    public final String source;

    public LineupTeamClickAction(LineupTeamDataModel lineupTeamDataModel, String str, int i) {
        this.classId = i;
        this.team = lineupTeamDataModel;
        this.source = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.source;
        LineupTeamDataModel lineupTeamDataModel = this.team;
        // Cases 0, 1 and default all make the same call, so the classId passed to the constructor
        // does not change the outcome.
        switch (this.classId) {
            case 0:
                lineupTeamDataModel.onTeamClicked(lineupTeamDataModel.id(), str);
                return unit;
            case 1:
                lineupTeamDataModel.onTeamClicked(lineupTeamDataModel.id(), str);
                return unit;
            default:
                lineupTeamDataModel.onTeamClicked(lineupTeamDataModel.id(), str);
                return unit;
        }
    }
}
