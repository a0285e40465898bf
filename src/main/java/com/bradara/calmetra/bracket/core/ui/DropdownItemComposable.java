/*
 * Stores every argument of a dropdown menu call so the menu can be recomposed with a fresh
 * Composer and flags: expanded flag, dismiss callback, offset, modifier, content, and the change
 * and defaults masks. Kind 0 targets the bracket DropdownMenuKt and any other kind targets the
 * predictor copy. Both take the same nine values in the same order.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownItemComposable implements Function2 {
    public final int kind;
    public final boolean expanded;
    /**
     * Passed through without being called here, so dismissing the menu is left to the target
     * function.
     */
    public final Function0 onDismissRequest;
    public final long offset;
    public final Modifier modifier;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public DropdownItemComposable(boolean expanded, Function0 onDismissRequest, long offset, Modifier modifier, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.offset = offset;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The stored masks come before the Composer and the live flags. The target
                // therefore sees both the original call's masks and the ones from this
                // recomposition.
                return DropdownMenuKt.invokeDropdownMenu(this.expanded, this.onDismissRequest, this.offset, this.modifier, this.content, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.bradara.calmetra.predictor.core.ui.DropdownMenuKt.invokeDropdownMenu(this.expanded, this.onDismissRequest, this.offset, this.modifier, this.content, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
