/*
 * No-argument callback that hands the captured slot data to one of two slot-info actions and
 * returns that action's result. Index 0 opens the multi-leg slot details, and any other value runs
 * the single-leg details-link handler.
 */
package bracket.slotinfo;

import com.bradara.calmetra.bracket.core.model.SlotInfoWithData;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.MultiLegKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.SingleLegKt;

import kotlin.jvm.functions.Function0;

public final class SlotInfoDataLambda implements Function0 {

    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final SlotInfoWithData data;

    public SlotInfoDataLambda(SlotInfoWithData slotInfoWithData, int i2) {
        this.caseIndex = i2;
        this.data = slotInfoWithData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Every call passes the same captured reference, so repeated calls act on one data
                // object.
                return MultiLegKt.openSlotDetails(this.data);
            default:
                return SingleLegKt.onDetailsLinkClick(this.data);
        }
    }
}
