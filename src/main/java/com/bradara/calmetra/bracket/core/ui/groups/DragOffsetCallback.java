/*
 * Runs one of three callbacks over a single shared MutableState. A kind of 0 handles a drag start
 * from an Offset, 1 handles item positioning, and any other kind handles container positioning.
 * Both positioning handlers take LayoutCoordinates.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class DragOffsetCallback implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;

    public final MutableState $state;

    public DragOffsetCallback(MutableState state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return DraggableItemKt$DraggableItem$1$1$3$1$1.onDragStart(this.$state, (Offset) p1);
            case 1:
                return DraggableItemKt.onItemPositioned(this.$state, (LayoutCoordinates) p1);
            default:
                return GroupKt.onContainerPositioned(this.$state, (LayoutCoordinates) p1);
        }
    }
}
