/*
 * Stores the arguments of one AlviRoPreviewScreen call and repeats that call with the Composer
 * passed to invoke. Unlike the content variant, it keeps no change flags.
 */
package com.bradara.feature.alviro.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback that calls AlviRoPreviewScreen again with the captured arguments.
 */
public final class AlviRoPreviewScreenLambda implements Function2 {
    /**
     * The same view model instance is forwarded as the first argument on each replay; it is not
     * recreated.
     */
    public final AlviRoPreviewViewModel viewModel;
    public final String username;
    public final float aspectRatio;
    public final boolean enabled;
    public final boolean selected;
    public final String label;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function1 onAction;

    /**
     * The final int is accepted but never stored, so any flags the caller supplies are lost.
     */
    public AlviRoPreviewScreenLambda(AlviRoPreviewViewModel viewModel, String username, float aspectRatio, boolean enabled, boolean selected, String label, Function1 onSelect, Function0 onDismiss, Function1 onAction, int ignored) {
        this.viewModel = viewModel;
        this.username = username;
        this.aspectRatio = aspectRatio;
        this.enabled = enabled;
        this.selected = selected;
        this.label = label;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Always passes updateChangedFlags(1), a constant that does not depend on the
        // constructor's last argument. The second invoke argument is unboxed and dropped, so a
        // null there throws NullPointerException.
        AlviRoPreviewScreenKt.AlviRoPreviewScreen(this.viewModel, this.username, this.aspectRatio, this.enabled, this.selected, this.label, this.onSelect, this.onDismiss, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
