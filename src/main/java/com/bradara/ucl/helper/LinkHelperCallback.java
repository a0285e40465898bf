/*
 * Wraps a LinkHelper as a Kotlin no-argument function: invoking it calls the helper's onAction and
 * returns Unit, whatever mode value it was built with.
 */
package com.bradara.ucl.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkHelperCallback implements Function0 {
    public final int mode;
    public final LinkHelper helper;

    public LinkHelperCallback(LinkHelper helper, int i) {
        mode = i;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // Both modes run the same helper action
        switch (mode) {
            case 0:
                helper.onAction();
                return Unit.INSTANCE;
            default:
                helper.onAction();
                return Unit.INSTANCE;
        }
    }
}
