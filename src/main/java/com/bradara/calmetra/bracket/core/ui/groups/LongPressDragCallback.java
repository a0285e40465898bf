/*
 * Routes one argument to the captured two-argument drag handler. Kind 0 expects a
 * PointerInputChange and dispatches a drag change; any other kind expects a SlotTeamWithData and
 * dispatches a team drag.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.bradara.calmetra.bracket.core.model.SlotTeamWithData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LongPressDragCallback implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;

    public final Function2 $onDrag;

    public LongPressDragCallback(Function2 $onDrag, int kind) {
        this.kind = kind;
        this.$onDrag = $onDrag;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                return GroupKt$detectFilteredDragGesturesAfterLongPress$5.invoke$dispatchDragChange(
                        this.$onDrag, (PointerInputChange) it);
            default:
                return GroupKt.dispatchTeamDrag(this.$onDrag, (SlotTeamWithData) it);
        }
    }
}
