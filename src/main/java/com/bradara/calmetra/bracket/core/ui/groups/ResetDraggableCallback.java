/*
 * Given an Animatable, forwards it to clearDraggableIfSettled together with the captured threshold
 * and draggable state.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ResetDraggableCallback implements Function1 {
    public final float $threshold;

    public final MutableState $draggable$delegate;

    public ResetDraggableCallback(MutableState $draggable$delegate, float $threshold) {
        this.$threshold = $threshold;
        this.$draggable$delegate = $draggable$delegate;
    }

    @Override
    public final Object invoke(Object it) {
        return GroupKt$Group$resetDraggable$1$1
                .invoke$clearDraggableIfSettled(this.$threshold, this.$draggable$delegate,
                        (Animatable) it);
    }
}
