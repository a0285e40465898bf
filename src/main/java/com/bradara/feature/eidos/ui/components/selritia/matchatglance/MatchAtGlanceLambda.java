/*
 * Holds the arguments for one of two composables and replays them whenever invoke() is called, so
 * the runtime can restart either one. The constructor used sets the variant: the Theme-based
 * constructor stores 0 and leads to MatchAtGlanceComponent, and the String-based one stores 1 and
 * leads to AlviRoFrontComponent. Both constructors share the generic Object slots, so what each
 * slot holds depends on the variant. invoke() casts the slots back to the types that constructor
 * took. Unlike the single-target lambdas beside it, this class keeps the caller's changed value
 * and forces its lowest bit on before computing the flags.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchatglance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.alviro.front.component.AlviRoFrontComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchAtGlanceLambda implements Function2 {
    // 0 restarts the match-at-glance component, 1 the fan pass front component.
    public final int variant;
    /**
     * The fields first through sixth are shared slots. Under variant 0 they hold the theme, state,
     * two content lambdas and two actions, and under variant 1 they hold six strings. If a slot's
     * contents do not match the variant, invoke() fails with ClassCastException.
     */
    public final Object first;
    public final List list;
    public final float dimension;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function1 callback;
    public final Object fifth;
    public final Object sixth;
    /**
     * The caller's changed flags, reused unchanged on every invoke().
     */
    public final int changed;

    public MatchAtGlanceLambda(Theme theme, List list, float dimension, MutableState state, Function2 firstContent, Function2 secondContent, Function1 callback, Function1 firstAction, Function1 secondAction, int changed) {
        this.variant = 0;
        this.first = theme;
        this.list = list;
        this.dimension = dimension;
        this.second = state;
        this.third = firstContent;
        this.fourth = secondContent;
        this.callback = callback;
        this.fifth = firstAction;
        this.sixth = secondAction;
        this.changed = changed;
    }

    public MatchAtGlanceLambda(String firstText, float dimension, String secondText, String thirdText, String fourthText, String fifthText, List list, Function1 callback, String sixthText, int changed) {
        this.variant = 1;
        this.first = firstText;
        this.dimension = dimension;
        this.second = secondText;
        this.third = thirdText;
        this.fourth = fourthText;
        this.fifth = fifthText;
        this.list = list;
        this.callback = callback;
        this.sixth = sixthText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Theme theme = (Theme) this.first;
                MutableState state = (MutableState) this.second;
                Function2 firstContent = (Function2) this.third;
                Function2 secondContent = (Function2) this.fourth;
                Function1 firstAction = (Function1) this.fifth;
                Function1 secondAction = (Function1) this.sixth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing with 1 sets the lowest bit whatever the stored value was; for example, a
                // stored 6 becomes 7 before it reaches updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MatchAtGlanceComponentKt.MatchAtGlanceComponent(theme, this.list, this.dimension, state, firstContent, secondContent, this.callback, firstAction, secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            // Only the String constructor reaches this branch, because the two constructors store
            // 0 and 1 and no other code changes the variant.
            default: {
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                String fourthText = (String) this.fourth;
                String fifthText = (String) this.fifth;
                String sixthText = (String) this.sixth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AlviRoFrontComponentKt.AlviRoFrontComponent(firstText, this.dimension, secondText, thirdText, fourthText, fifthText, this.list, this.callback, sixthText, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
