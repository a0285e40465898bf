/*
 * Callback that does nothing when invoked and only returns Unit.INSTANCE.
 */
package com.bradara.feature.eventcompanion.subscreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EcoNoopAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
