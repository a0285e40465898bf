/*
 * Holds the arguments of a text-button composable so it can be run again with a fresh Composer and
 * flags: modifier, text, enabled flag, click callback, and the caller's change and defaults masks.
 * Kinds 0 and 1 forward everything, including the incoming flags, to the bracket or the predictor
 * renderButtonText. Any other kind draws a player-ranking filter chip instead.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterChipComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonTextComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Change mask captured from the original call. Kinds 0 and 1 pass it on unchanged, while the
     * chip branch sets its lowest bit first.
     */
    public final int changed;
    /**
     * Mask of parameters left at their defaults, forwarded as-is by every branch.
     */
    public final int defaults;

    public ButtonTextComposable(Modifier modifier, String text, boolean enabled, Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ButtonTextKt.renderButtonText(this.modifier, this.text, this.enabled, this.onClick, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.bradara.calmetra.predictor.core.ui.ButtonTextKt.renderButtonText(this.modifier, this.text, this.enabled, this.onClick, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags are rebuilt from the stored mask instead. For example, a stored
                // changed of 6 becomes 7 before updateChangedFlags adjusts it.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The chip takes the composer before the flags and the defaults mask last, which
                // is a different order from the renderButtonText calls.
                PlayerRankingFilterChipComponentKt.PlayerRankingFilterChip(this.modifier, this.text, this.enabled, this.onClick, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
