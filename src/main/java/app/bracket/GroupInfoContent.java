/*
 * Delays drawing one group-info panel until the composition runtime calls invoke with a Composer
 * and an int. The stored kind picks which panel is drawn for the stored group data and index.
 */
package app.bracket;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.GroupInfoData;
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.InfoKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.StandingsKt;

import kotlin.jvm.functions.Function2;

public final class GroupInfoContent implements Function2 {
    public final GroupInfoData groupInfo;
    public final int groupIndex;
    public final int kind;

    public GroupInfoContent(GroupInfoData groupInfoData, int groupIndex, int kind) {
        this.kind = kind;
        this.groupInfo = groupInfoData;
        this.groupIndex = groupIndex;
    }

    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        // The second argument must be a non-null Integer, and its unboxed value goes straight to
        // the chosen function.
        int intValue = ((Integer) p2).intValue();
        // Kind 0 draws the info panel, and 1, 2 or any other value falls through to the standings
        // panel.
        switch (i) {
            case 0:
                return InfoKt.recomposeInfo(this.groupInfo, this.groupIndex, composer, intValue);
            default:
                return StandingsKt.recomposeStandings(this.groupInfo, this.groupIndex, composer, intValue);
        }
    }
}
