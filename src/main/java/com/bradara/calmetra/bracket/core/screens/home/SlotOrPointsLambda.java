/*
 * Replays one of two composables, chosen by variant, with a captured Integer, a Function0 and an
 * int. The Composer and the Integer passed to invoke are forwarded to the chosen call, and its
 * result is returned.
 */
package com.bradara.calmetra.bracket.core.screens.home;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.ui.bracket.components.SlotInfoKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotOrPointsLambda implements Function2 {
    /**
     * The value 0 calls pointsRecomposeBlock, and any other value falls to slotInfoContent.
     */
    public final int variant;
    public final Integer value;
    public final Function0 action;
    public final int flags;

    public SlotOrPointsLambda(Integer num, Function0 function0, int flags, int variant) {
        this.variant = variant;
        this.value = num;
        this.action = function0;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return PointsKt.pointsRecomposeBlock(this.value, this.action, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SlotInfoKt.slotInfoContent(this.value, this.action, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
