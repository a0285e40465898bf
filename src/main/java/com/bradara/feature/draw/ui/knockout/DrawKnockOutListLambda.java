/*
 * Restart callback that replays a list composable with the string builder, item list, selection
 * callback and changed bits saved at construction. switching_field 0 re-runs DrawKnockOutList, and
 * any other value re-runs DrawGroupList with the same four captured values, so both targets are
 * called with the same argument shape.
 */
package com.bradara.feature.draw.ui.knockout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.draw.ui.groups.DrawGroupsComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawKnockOutListLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int switching_field;
    public final ComposeStringBuilder stringBuilder;
    public final List items;
    public final Function1 onSelect;
    /**
     * Saved changed bits of the original call; OR-ed with 1 before each replay.
     */
    public final int changedBits;

    public DrawKnockOutListLambda(ComposeStringBuilder stringBuilder, List items, Function1 onSelect, int changedBits, int switching_field) {
        this.switching_field = switching_field;
        this.stringBuilder = stringBuilder;
        this.items = items;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.switching_field;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The boxed changed argument is only unboxed and plays no part in either call; a null
        // there throws before any branch runs.
        switch (selector) {
            case 0:
                {
                    // With changedBits 4 the flags start from 5, so the saved bits survive while
                    // bit 0 is added.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    DrawKnockOutComponentKt.DrawKnockOutList(this.stringBuilder, this.items, this.onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    DrawGroupsComponentsKt.DrawGroupList(this.stringBuilder, this.items, this.onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
