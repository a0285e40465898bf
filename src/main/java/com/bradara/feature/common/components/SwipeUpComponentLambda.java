/*
 * Holds a modifier, an enabled flag and an action. When invoked with a Composer and an Integer, it
 * calls this package's SwipeUpComponent, the hospitality ContinueButton, or the poll games
 * SwipeUpComponent with them.
 */
package com.bradara.feature.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The variant selects which composable is re-invoked.
public final class SwipeUpComponentLambda implements Function2 {
    /**
     * 0 selects this package's SwipeUpComponent, 1 selects ContinueButton, and any other value
     * selects the poll games SwipeUpComponent.
     */
    public final int variant;
    public final boolean enabled;
    public final Function0 action;
    public final Modifier modifier;

    public SwipeUpComponentLambda(int changed, Modifier modifier, boolean enabled, Function0 action, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // This target takes modifier, enabled and action before the composer and
                // flags. The flags always come from the constant 1.
                SwipeUpComponentKt.SwipeUpComponent(this.modifier, this.enabled, this.action, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 1:
                // ContinueButton takes the flags and the composer first, then the modifier, the
                // action and enabled, an order unlike the other two targets.
                HospitalityTeamSelectionScreenKt.ContinueButton(RecomposeScopeImplKt.a(1), composer, this.modifier, this.action, this.enabled);
                return Unit.a;
            default:
                // The fully qualified name picks the poll games composable, which has the same
                // simple name as the one in case 0.
                com.bradara.feature.pollgames.ui.components.SwipeUpComponentKt.SwipeUpComponent(this.modifier, this.enabled, this.action, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
