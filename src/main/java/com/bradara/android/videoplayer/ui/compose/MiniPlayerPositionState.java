/*
 * Lambda whose variant 0 returns SnapshotStateKt.g applied to MiniPlayerPosition.BOTTOM_RIGHT. Any
 * other variant does no work and returns Unit.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MiniPlayerPositionState implements Function0 {
    public final int variant;

    public MiniPlayerPositionState(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return SnapshotStateKt.g(MiniPlayerPosition.BOTTOM_RIGHT);
            default:
                return unit;
        }
    }
}
