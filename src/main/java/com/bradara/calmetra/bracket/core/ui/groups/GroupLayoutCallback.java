/*
 * One-argument callback whose captured content and argument types depend on kind. Kind 0 computes
 * an animated offset from an Animatable and a Density, 1 reports positioning to a Function1, and
 * any other kind looks up state by Integer index.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class GroupLayoutCallback implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;

    public final Object $content;

    public GroupLayoutCallback(Object content, int kind) {
        this.kind = kind;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return DraggableItemKt.animatedOffset((Animatable) this.$content, (Density) p1);
            case 1:
                return GroupKt.onGroupPositioned((Function1) this.$content, (LayoutCoordinates) p1);
            default:
                return GroupKt.stateForIndex((State) this.$content, (Integer) p1);
        }
    }
}
