/*
 * Stores every argument of MatchUnitSizeMComponentKt.matchUnitColumn so the column can be drawn
 * again with the same inputs whenever a Composer is passed in. Each call forwards the stored
 * values in constructor order. It sets the lowest bit of $$changed before passing it through
 * RecomposeScopeImplKt.a, and passes $changed on unchanged as the last argument.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.data.MatchUnitUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchUnitSizeLambda implements Function2 {
    public final Modifier $modifier;
    public final float $padding;
    public final MatchUnitUiModel $uiModel;
    public final boolean $userMatchHighlighted;
    /**
     * The four Function1 handlers share one type and are passed by position. Swapping two of them
     * in the constructor call compiles without error but gives matchUnitColumn the wrong handler.
     */
    public final Function1 $onFirstClick;
    public final Function1 $onSecondClick;
    public final Function1 $onThirdClick;
    public final MatchUnitPlacement $placement;
    public final Function1 $onFourthClick;
    /**
     * This value is OR-ed with 1 on every call. For example, a stored 6 becomes 6 | 1 = 7, and a
     * stored 7 stays 7.
     */
    public final int $$changed;
    /**
     * Passed on as given, with no bit added.
     */
    public final int $changed;

    public MatchUnitSizeLambda(Modifier modifier, float f, MatchUnitUiModel matchUnitUiModel, boolean z, Function1 function1, Function1 function12, Function1 function13, MatchUnitPlacement matchUnitPlacement, Function1 function14, int i, int i2) {
        this.$modifier = modifier;
        this.$padding = f;
        this.$uiModel = matchUnitUiModel;
        this.$userMatchHighlighted = z;
        this.$onFirstClick = function1;
        this.$onSecondClick = function12;
        this.$onThirdClick = function13;
        this.$placement = matchUnitPlacement;
        this.$onFourthClick = function14;
        this.$$changed = i;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The argument order matches the constructor's parameter order exactly, so a new parameter
        // has to be added in both places at the same position.
        MatchUnitSizeMComponentKt.matchUnitColumn(this.$modifier, this.$padding, this.$uiModel, this.$userMatchHighlighted, this.$onFirstClick, this.$onSecondClick, this.$onThirdClick, this.$placement, this.$onFourthClick, composer, RecomposeScopeImplKt.a(this.$$changed | 1), this.$changed);
        return Unit.a;
    }
}
