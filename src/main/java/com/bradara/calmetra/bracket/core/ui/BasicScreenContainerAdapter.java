/*
 * Captures a screen container's label, click callback, icon and two int flags so Compose can
 * re-run it later with a Composer and an Integer. Kind 0 sends them to the bracket
 * BasicScreenContainerKt.recomposeBasicScreenContainer, and any other kind sends them to the
 * predictor package's BasicScreenContainerKt.screenContainer, with the same argument order.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicScreenContainerAdapter implements Function2 {
    public final int changed;
    public final int changedSecond;
    public final Function3 icon;
    public final int kind;
    public final String label;
    public final Function0 onClick;

    /**
     * The last int is the kind; the two before it fill changed and changedSecond in that order,
     * matching their positions in both target calls.
     */
    public BasicScreenContainerAdapter(String str, Function0 function0, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.onClick = function0;
        this.icon = function3;
        this.changed = i;
        this.changedSecond = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return BasicScreenContainerKt.recomposeBasicScreenContainer(this.label, this.onClick, this.icon, this.changed, this.changedSecond, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.bradara.calmetra.predictor.core.ui.BasicScreenContainerKt.screenContainer(this.label, this.onClick, this.icon, this.changed, this.changedSecond, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
