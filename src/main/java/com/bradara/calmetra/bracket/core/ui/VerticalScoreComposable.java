/*
 * Replays one of three composables that share the shape value, modifier, width and height: a
 * dialog info block (kind 0), an info action (kind 1) or a vertical match score (kind 2). Each
 * constructor fixes the kind, and the constructors differ only in parameter order, so the overload
 * chosen decides what is drawn. Kinds 0 and 1 forward the stored masks and the live flags. Kind 2
 * rebuilds its flags from the stored defaults value.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.match.matchunit.vertical.score.MatchUnitVerticalScoreComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerticalScoreComposable implements Function2 {
    public final int kind;
    /**
     * Plain int forwarded as the first argument in every branch.
     */
    public final int value;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final int changed;
    public final int defaults;

    /**
     * The order (value, modifier, width, height, changed, defaults) selects kind 0.
     */
    public VerticalScoreComposable(int value, Modifier modifier, float width, float height, int changed, int defaults) {
        this.kind = 0;
        this.value = value;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return DialogInfoKt.invokeDialogInfo(this.value, this.modifier, this.width, this.height, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return InfoActionKt.invokeInfoAction(this.value, this.modifier, this.width, this.height, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Derived from the stored defaults. For example, defaults of 2 becomes 3 before
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1);
                // The stored changed mask is passed just before the rebuilt flags, and defaults is
                // not passed separately.
                MatchUnitVerticalScoreComponentKt.suspendedScore(this.value, this.modifier, this.width, this.height, composer, this.changed, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The order (modifier, value, width, height, changed, defaults) selects kind 1.
     */
    public VerticalScoreComposable(Modifier modifier, int value, float width, float height, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = value;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The order (modifier, value, changed, width, height, defaults) selects kind 2, with changed
     * placed before the two floats.
     */
    public VerticalScoreComposable(Modifier modifier, int value, int changed, float width, float height, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
        this.width = width;
        this.height = height;
        this.defaults = defaults;
    }
}
