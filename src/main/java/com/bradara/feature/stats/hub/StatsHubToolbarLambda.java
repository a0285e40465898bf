/*
 * Defers a HeaderBackground call for a collapsing toolbar until Compose invokes it. With classId 0
 * it calls the stats hub version, and with any other value it calls the profile screen version.
 * Both get the same scope, collapse fraction, index and flags.
 */
package com.bradara.feature.stats.hub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.ucl.ui.profile.ProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScope;

/** Recomposition lambda for a collapsing header background; classId selects the screen it belongs to. */
public final class StatsHubToolbarLambda implements Function2 {
    public final float $collapseFraction;
    public final int $flags;
    public final int $index;
    public final CollapsingToolbarScope $this_CollapsingToolbarScope;
    public final int classId;

    /**
     * The trailing int i becomes classId, while i2 and i3 become index and flags. Swapping them
     * silently routes to the wrong header or passes the wrong flags.
     */
    public StatsHubToolbarLambda(CollapsingToolbarScope collapsingToolbarScope, float f, int i2, int i3, int i) {
        this.classId = i;
        this.$this_CollapsingToolbarScope = collapsingToolbarScope;
        this.$collapseFraction = f;
        this.$index = i2;
        this.$flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into $flags sets the lowest bit before updateChangedFlags. For example,
                // flags 4 becomes 5, and an odd value such as 7 stays 7.
                StatsHubScreenComponentKt.HeaderBackground(this.$this_CollapsingToolbarScope, this.$collapseFraction, this.$index, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileScreenKt.HeaderBackground(this.$this_CollapsingToolbarScope, this.$collapseFraction, this.$index, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }
}
