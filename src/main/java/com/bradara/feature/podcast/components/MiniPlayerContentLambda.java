/*
 * Compose content function for the mini player that draws either its controls or its status from a
 * stored Modifier and streaming state. Compose supplies the Composer and an Integer; the Integer
 * is unboxed but otherwise unused, and the stored flags drive the mask passed on.
 */
package com.bradara.feature.podcast.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiniPlayerContentLambda implements Function2 {

    public final Modifier modifier;
    public final AudioStreamingState state;
    public final int flags;
    /**
     * 0 draws the controls; any other value draws the status.
     */
    public final int kind;

    public MiniPlayerContentLambda(Modifier modifier, AudioStreamingState audioStreamingState, int i, int type) {
        this.kind = type;
        this.modifier = modifier;
        this.state = audioStreamingState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // flags is ORed with 1 before updateChangedFlags, so stored flags 4 become 5; the
                // status branch derives its mask the same way.
                int scopeUpdate = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MiniPlayerComponentKt.MiniPlayerControls(this.modifier, this.state, composer, scopeUpdate);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int scopeUpdate2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MiniPlayerComponentKt.MiniPlayerStatus(this.modifier, this.state, composer2, scopeUpdate2);
                return Unit.INSTANCE;
        }
    }
}
