/*
 * Turns a team choice into a no-argument click callback: invoke hands the captured TeamData to
 * onSelect. The kind passed in decides whether the clearFilterDefinition click event is tracked
 * first and whether a null team is skipped.
 */
package com.bradara.feature.playerranking.subscreens.ranking;

import com.bradara.feature.common.datamodels.general.TeamData;
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper;
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TeamClickHandler implements Function0 {
    // 0 tracks the click before selecting; 1-4 select only a non-null team; others select directly.
    public final int kind;
    public final TeamData team;
    public final Function1 onSelect;

    /**
     * Both constructors store the same three values and differ only in parameter order, so either
     * one can build any kind.
     */
    public TeamClickHandler(Function1 onSelect, TeamData team, int i) {
        this.kind = i;
        this.onSelect = onSelect;
        this.team = team;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Tracking runs before onSelect, and the team is passed even when it is null.
                GlobalTrackerHelper.Click.track(PlayerRankingTrackingDefinitions.clearFilterDefinition);
                onSelect.invoke(team);
                return Unit.INSTANCE;
            case 1:
                TeamData teamData = team;
                if (teamData != null) {
                    onSelect.invoke(teamData);
                }
                return Unit.INSTANCE;
            case 2:
                TeamData teamData2 = team;
                if (teamData2 != null) {
                    onSelect.invoke(teamData2);
                }
                return Unit.INSTANCE;
            case 3:
                TeamData teamData3 = team;
                if (teamData3 != null) {
                    onSelect.invoke(teamData3);
                }
                return Unit.INSTANCE;
            case 4:
                TeamData teamData4 = team;
                if (teamData4 != null) {
                    onSelect.invoke(teamData4);
                }
                return Unit.INSTANCE;
            default:
                // Kinds above 4 and negative kinds end up here and pass the team to onSelect even
                // when it is null, as kind 0 does but without tracking.
                onSelect.invoke(team);
                return Unit.INSTANCE;
        }
    }

    public TeamClickHandler(TeamData teamData, Function1 function1, int i) {
        this.kind = i;
        this.team = teamData;
        this.onSelect = function1;
    }
}
