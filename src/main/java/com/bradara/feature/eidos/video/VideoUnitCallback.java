/*
 * Runs the wrapped no-argument callback and returns Unit, discarding the callback's own result;
 * both branches of the mode switch do the same.
 */
package com.bradara.feature.eidos.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoUnitCallback implements Function0 {
    public final int mode;
    public final Function0 $callback;

    /**
     * Unlike the other adapters in this package, this constructor takes mode first.
     */
    public VideoUnitCallback(int mode, Function0 callback) {
        this.mode = mode;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.$callback.invoke();
                return Unit.INSTANCE;
            default:
                this.$callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
