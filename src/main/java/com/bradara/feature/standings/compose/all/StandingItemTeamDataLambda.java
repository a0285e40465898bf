/*
 * Builds a two-argument composable callback that calls one of two targets again with values
 * captured at construction. The first constructor fixes mode 0 and TeamDataText, and the second
 * fixes mode 1 and CommonButtonKt.fantasyButton. The Object fields $style and $alignment are
 * shared slots whose type depends on the mode, so invoke casts them back before use. The first
 * argument must be a Composer and the second an Integer.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.calmetra.uclfantasy.framework.ui.league.home.CommonButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Mode 0 renders the team data text, mode 1 the fantasy button.
public final class StandingItemTeamDataLambda implements Function2 {
    public final int $mode;
    public final Modifier $modifier;
    public final String $text;
    public final boolean $enabled;
    /**
     * Holds a TextStyle in mode 0 or ButtonColors in mode 1, and invoke casts it according to
     * $mode.
     */
    public final Object $style;
    public final long $color;
    /**
     * Holds an Alignment in mode 0 or the button's Function0 click handler in mode 1.
     */
    public final Object $alignment;
    /**
     * $changed and $defaults are Compose flag masks handed to the target call: adjusted in mode 0,
     * passed through untouched in mode 1.
     */
    public final int $changed;
    public final int $defaults;

    public StandingItemTeamDataLambda(Modifier modifier, String text, boolean enabled, TextStyle textStyle, long color, Alignment alignment, int changed, int defaults) {
        this.$mode = 0;
        this.$modifier = modifier;
        this.$text = text;
        this.$enabled = enabled;
        this.$style = textStyle;
        this.$color = color;
        this.$alignment = alignment;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$mode) {
            case 0:
                {
                    TextStyle textStyle = (TextStyle) this.$style;
                    Alignment alignment = (Alignment) this.$alignment;
                    // In this branch the Integer argument is only type-checked by the cast before
                    // it, and its value is dropped.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // OR-ing in 1 sets the lowest flag bit, which Compose treats as forcing the
                    // call, and updateChangedFlags then normalises the mask. For example, a
                    // captured 0b0110 becomes 0b0111 before normalising.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    StandingItemTeamDataComponentKt.TeamDataText(this.$modifier, this.$text, this.$enabled, textStyle, this.$color, alignment, composer, changed, this.$defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ButtonColors buttonColors = (ButtonColors) this.$style;
                    Function0 onClick = (Function0) this.$alignment;
                    Composer composer = (Composer) obj;
                    // Unlike mode 0, the incoming Integer is forwarded as the last argument,
                    // $changed goes through without the forced bit, and the button call's result
                    // is returned instead of Unit.
                    int intValue = (Integer) obj2;
                    return CommonButtonKt.fantasyButton(this.$modifier, this.$enabled, buttonColors, this.$text, this.$color, onClick, this.$changed, this.$defaults, composer, intValue);
                }
        }
    }

    /**
     * Fills the same shared slots with the button values and fixes mode 1, so invoke takes the
     * default branch.
     */
    public StandingItemTeamDataLambda(Modifier modifier, boolean enabled, ButtonColors buttonColors, String text, long color, Function0 onClick, int changed, int defaults) {
        this.$mode = 1;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$style = buttonColors;
        this.$text = text;
        this.$color = color;
        this.$alignment = onClick;
        this.$changed = changed;
        this.$defaults = defaults;
    }
}
