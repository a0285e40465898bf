/*
 * Click action that passes a captured team to a captured click callback. Kind 0 treats the team as
 * a SlotTeam and calls onTeamSelected; any other kind treats it as a SlotTeamWithData and calls
 * onTeamWithDataSelected.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import com.bradara.calmetra.bracket.core.model.SlotTeam;
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SlotTeamClickAction implements Function0 {
    // Selects which action body this instance runs.
    public final int kind;

    public final Function1 $onTeamClick;

    /**
     * Typed as Object so one class serves both team types. The cast in invoke must match kind, or
     * it throws ClassCastException.
     */
    public final Object $team;

    public SlotTeamClickAction(Function1 onTeamClick, Object team, int kind) {
        this.kind = kind;
        this.$onTeamClick = onTeamClick;
        this.$team = team;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AdditionalQualifiersKt.onTeamSelected(this.$onTeamClick,
                        (SlotTeam) this.$team);
            default:
                return GroupKt.onTeamWithDataSelected(this.$onTeamClick,
                        (SlotTeamWithData) this.$team);
        }
    }
}
