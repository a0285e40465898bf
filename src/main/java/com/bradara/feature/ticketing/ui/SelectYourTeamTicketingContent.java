/*
 * Re-runs SelectYourTeamTicketingComponentKt.PlaceHolderTooltip with the modifier, value, fraction
 * and enabled flag captured at construction, as a Function2 taking a Composer and an integer.
 */
package com.bradara.feature.ticketing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectYourTeamTicketingContent implements Function2 {
    public final int value;
    public final Modifier modifier;
    public final int defaults;
    public final float fraction;
    public final boolean enabled;
    public final int changed;

    public SelectYourTeamTicketingContent(Modifier modifier, int value, float fraction, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.fraction = fraction;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the stored changed value before it goes through
        // RecomposeScopeImplKt.a; for example, a stored 6 becomes 7, while the defaults value is
        // passed through untouched.
        int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
        SelectYourTeamTicketingComponentKt.PlaceHolderTooltip(this.modifier, this.value, this.fraction, this.enabled, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
