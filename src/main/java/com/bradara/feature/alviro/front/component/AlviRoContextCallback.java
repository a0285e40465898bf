/*
 * Wraps a one-argument callback together with a Context, so the callback can run as a no-argument
 * function.
 */
package com.bradara.feature.alviro.front.component;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlviRoContextCallback implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final Context context;

    public AlviRoContextCallback(int classId, Context context, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches pass the stored context to the callback and return Unit, so classId has no
        // effect on what happens.
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.context);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.context);
                return Unit.INSTANCE;
        }
    }
}
