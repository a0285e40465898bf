/*
 * Wraps a lineup team and a source string as a Compose callback that re-invokes a coach component:
 * classId 0 renders AwayLineupCoachComponent, and any other value renders
 * HomeLineupCoachComponent, both with flags from updateChangedFlags(1).
 */
package com.bradara.feature.lineups.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LineupCoachComponentLambda implements Function2 {
    public final int classId;
    public final LineupTeamDataModel team;
    public final String source;

    public LineupCoachComponentLambda(LineupTeamDataModel lineupTeamDataModel, String str, int i, int i2) {
        // classId comes from the last parameter, so 0 selects the away branch and, for example, 1
        // selects the home branch.
        this.classId = i2;
        this.team = lineupTeamDataModel;
        this.source = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.classId) {
            case 0:
                AwayLineupCoachComponentKt.AwayLineupCoachComponent(this.team, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                HomeLineupCoachComponentKt.HomeLineupCoachComponent(this.team, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
