/*
 * Packages the settings of a themed clickable into a three-argument function that is applied to a
 * Modifier with a Composer and flags. The settings are the click callback, enabled flag, radius,
 * colour held as a long, bounded flag, label and role. Kind 0 calls the bracket
 * clickableThemedComposed and any other kind calls the predictor clickableThemed. Both receive the
 * same seven captured values followed by the Modifier, Composer and flags.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableComposable implements Function3 {
    public final int kind;
    public final Function0 onClick;
    public final boolean enabled;
    public final float radius;
    /**
     * Stored as a raw long and passed through untouched, with no conversion in this class.
     */
    public final long color;
    public final boolean bounded;
    /**
     * Forwarded untouched; this class never reads it.
     */
    public final String onClickLabel;
    public final Role role;

    public ClickableComposable(Function0 onClick, boolean enabled, float radius, long color, boolean bounded, String onClickLabel, Role role, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.enabled = enabled;
        this.radius = radius;
        this.color = color;
        this.bounded = bounded;
        this.onClickLabel = onClickLabel;
        this.role = role;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // The Modifier being extended arrives as the first invoke argument rather than
                // being captured, so one instance can be applied to different modifier chains.
                Modifier modifier = (Modifier) modifierArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ClickableKt.clickableThemedComposed(this.onClick, this.enabled, this.radius, this.color, this.bounded, this.onClickLabel, this.role, modifier, composer, intValue);
            }
            default: {
                Modifier modifier = (Modifier) modifierArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.bradara.calmetra.predictor.core.ui.ClickableKt.clickableThemed(this.onClick, this.enabled, this.radius, this.color, this.bounded, this.onClickLabel, this.role, modifier, composer, intValue);
            }
        }
    }
}
