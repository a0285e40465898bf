/*
 * Composable callback that recomposes a winner entry from the aggregate winner, leg list and
 * position captured at construction. Index 0 goes to recomposeAggregatedWinner and any other value
 * goes to recomposeMultiLeg.
 */
package bracket.slotinfo;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.AggregateWinnerKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.MultiLegKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SlotInfoWinnerLambda implements Function2 {

    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final AggregatedWinnerFull winner;
    public final List legs;
    public final int position;

    public SlotInfoWinnerLambda(AggregatedWinnerFull aggregatedWinnerFull, List list, int i2, int i3) {
        this.caseIndex = i3;
        this.winner = aggregatedWinnerFull;
        this.legs = list;
        this.position = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed before the switch, so both branches fail the same way
        // when it is not an Integer. The Composer cast happens inside each branch.
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                return AggregateWinnerKt.recomposeAggregatedWinner(this.winner, this.legs, this.position, (Composer) obj, iIntValue);
            default:
                return MultiLegKt.recomposeMultiLeg(this.winner, this.legs, this.position, (Composer) obj, iIntValue);
        }
    }
}
