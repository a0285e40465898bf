/*
 * Routes a colour, an int and a payload to one of three composables, chosen by kind. Kind 0 draws
 * a segmented circular progress indicator from an array of Pair segments, kind 1 draws a sub-list
 * header with a click callback, and any other kind draws a dot divider on a Modifier. The
 * Function0 constructor always produces kind 1. The general constructor accepts any kind, so its
 * caller must match the payload type to the kind.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.player.DotDividerKt;
import com.bradara.feature.landeLia.components.SubListHeaderComponentKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StackedProgressComposable implements Function2 {
    public final int kind;
    /**
     * Forwarded untouched as a long to every branch.
     */
    public final long color;
    /**
     * Its meaning depends on kind: it is a plain argument for kinds 0 and 1, but the divider
     * branch uses it as the source of the change flags.
     */
    public final int value;
    public final Object payload;
    public final int defaults;

    public StackedProgressComposable(long color, int value, Function0 payload, int changed, int defaults) {
        this.kind = 1;
        this.color = color;
        this.value = value;
        this.payload = payload;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Pair[] segments = (Pair[]) this.payload;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Only this branch forwards the live flags from invoke; the other two rebuild
                // their flags from constants or stored values.
                return StackedCircularProgressIndicatorKt.segmentedCircularProgressIndicatorEntry(segments, this.color, this.value, this.defaults, composer, intValue);
            }
            case 1: {
                Function0 onClick = (Function0) this.payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Always the constant 1 run through updateChangedFlags, independent of the changed
                // argument given to the constructor.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SubListHeaderComponentKt.SubListHeader(this.color, this.value, onClick, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, a value of 4 becomes 5 before updateChangedFlags. The divider
                // receives this as its change mask and receives defaults separately.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                DotDividerKt.DotDivider(modifier, this.color, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order differs from the other constructor, with payload first and colour fourth.
     * Java overload resolution uses these parameter types to choose between the two constructors.
     */
    public StackedProgressComposable(Object payload, int value, int defaults, long color, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.color = color;
        this.value = value;
        this.defaults = defaults;
    }
}
