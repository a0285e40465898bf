/*
 * Wraps a team-name click as a Function0 that passes the captured team's id to onTeamClick and
 * returns Unit.
 */
package m3;

import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TeamNameClick implements Function0 {
    public final int variant;
    public final Function1 onTeamClick;
    public final HeadToHeadComponentData.TeamData team;

    public TeamNameClick(Function1 onTeamClick, HeadToHeadComponentData.TeamData team, int variant) {
        this.variant = variant;
        this.onTeamClick = onTeamClick;
        this.team = team;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so variant changes nothing observable: 0 and every
        // other value end with onTeamClick receiving team.id.
        switch (this.variant) {
            case 0:
                String str = this.team.id;
                this.onTeamClick.invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = this.team.id;
                this.onTeamClick.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
