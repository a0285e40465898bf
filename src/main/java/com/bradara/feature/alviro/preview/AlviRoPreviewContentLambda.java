/*
 * Holds the full argument list of one AlviRoPreviewContent call and repeats that call each time
 * invoke receives a Composer. The arguments include the view model, a MutableState with clipboard
 * text, and dismiss and action callbacks. All fields are final, so the view model and the state
 * object stay the same instances across replays, while the state's contents can still change.
 */
package com.bradara.feature.alviro.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback that calls AlviRoPreviewContent again with the captured arguments.
 */
public final class AlviRoPreviewContentLambda implements Function2 {
    public final String username;
    public final float aspectRatio;
    public final String label;
    /**
     * The state object is shared with whoever created it, so writes through it are visible on the
     * next replay.
     */
    public final MutableState clipboardText;
    public final Function1 onUpdateSelectedImage;
    public final AlviRoPreviewViewModel viewModel;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onAction;
    public final int changed;

    public AlviRoPreviewContentLambda(String username, float aspectRatio, String label, MutableState clipboardText, Function1 onUpdateSelectedImage, AlviRoPreviewViewModel viewModel, Function0 onDismiss, boolean enabled, boolean selected, Function1 onAction, int changed) {
        this.username = username;
        this.aspectRatio = aspectRatio;
        this.label = label;
        this.clipboardText = clipboardText;
        this.onUpdateSelectedImage = onUpdateSelectedImage;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Flags come from the captured changed value with bit 0 set. The second invoke argument is
        // unboxed and then ignored.
        AlviRoPreviewScreenKt.AlviRoPreviewContent(this.username, this.aspectRatio, this.label, this.clipboardText, this.onUpdateSelectedImage, this.viewModel, this.onDismiss, this.enabled, this.selected, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
