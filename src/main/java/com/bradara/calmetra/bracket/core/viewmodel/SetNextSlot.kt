/*
 * Forwards a group slot to the next slot named by the transfer rule that matches a standing.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.SlotWithData

suspend fun setNextSlot(
    slot: SlotWithData,
    model: MainViewModel,
    db: DB,
    groupSlotId: Int,
    standing: Int
) {
    // Only the first rule with this standing is used; a null rule list or no match does nothing.
    val transfers = slot.rulesTransfer?.find { it.slotStanding == standing }
    if (transfers != null) {
        model.setupNextSlotsGroup(
            db,
            groupSlotId,
            transfers.slotId,
            transfers.slotTeamId
        )
    }
}
