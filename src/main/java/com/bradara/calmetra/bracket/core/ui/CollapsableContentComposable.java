/*
 * Captures a modifier, an enabled flag, header and content composables, and change and defaults
 * masks, so the collapse-on-scroll layout can be run again with a new Composer. Kind 0 goes to the
 * bracket updateCollapsableOnScroll and every other kind goes to the predictor
 * recomposeCollapsableOnScroll. Both receive the captured values and masks, followed by the
 * Composer and the flags given to invoke.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CollapsableContentComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Header and content are three-argument composables that are passed through here without being
     * invoked.
     */
    public final Function3 header;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public CollapsableContentComposable(Modifier modifier, boolean enabled, Function3 header, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.header = header;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // A null or non-Integer flags argument makes this unboxing throw before any layout
                // work starts.
                int intValue = (Integer) changedArg;
                return CollapsableOnScrollKt.updateCollapsableOnScroll(this.modifier, this.enabled, this.header, this.content, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.bradara.calmetra.predictor.core.ui.CollapsableOnScrollKt.recomposeCollapsableOnScroll(this.modifier, this.enabled, this.header, this.content, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
