/*
 * Binds one SwitcherItem to a click callback so it can be passed as a no-argument action; invoking
 * it calls the callback with that item and returns Unit, discarding the callback's own result.
 */
package com.bradara.android.core.component.ui.compose.switcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitcherItemClickAction implements Function0 {
    public final SwitcherItem $item;
    public final Function1 $onClick;

    public SwitcherItemClickAction(Function1 function1, SwitcherItem switcherItem) {
        this.$onClick = function1;
        this.$item = switcherItem;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
