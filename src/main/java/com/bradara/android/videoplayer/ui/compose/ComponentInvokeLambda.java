/*
 * Adapts two composable calls to the two-argument Function2 shape: invoke receives a Composer and
 * an int, and the constructor that was used fixes both kind and what content holds. With kind 0 it
 * renders NoConnectionComponent from a stored Modifier and returns Unit. With kind 1 it hands a
 * stored Function2 and the flags to recomposeSecondariesWrapper and returns that call's result.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesWrapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentInvokeLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isExpanded;
    /**
     * Holds a Modifier when kind is 0 and a Function2 when kind is 1; invoke casts it by kind, so
     * the two must agree.
     */
    public final Object content;
    public final int flags;

    public ComponentInvokeLambda(boolean isEnabled, boolean isVisible, boolean isExpanded, Function2 content, int changed, int flags) {
        this.kind = 1;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.content;
                ((Number) obj2).intValue();
                // The incoming int is read but dropped, and changed gets its low bit set first: a
                // stored 4 becomes 5 before it goes through RecomposeScopeImplKt.a.
                VideoPlayerNoConnectionComponentKt.NoConnectionComponent(modifier, this.isEnabled, this.isVisible, this.isExpanded, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            default:
                Function2 content = (Function2) this.content;
                return SecondariesWrapperKt.recomposeSecondariesWrapper(this.isEnabled, this.isVisible, this.isExpanded, content, this.changed, this.flags, (Composer) obj, ((Number) obj2).intValue());
        }
    }

    public ComponentInvokeLambda(Modifier modifier, boolean isEnabled, boolean isVisible, boolean isExpanded, int changed, int flags) {
        this.kind = 0;
        this.content = modifier;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.changed = changed;
        this.flags = flags;
    }
}
