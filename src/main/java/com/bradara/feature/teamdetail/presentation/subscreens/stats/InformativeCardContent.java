/*
 * Function2 over a Composer and an Integer that re-runs one InformativeCard composable with the
 * stored InformativeCardData and changed mask. classId chooses the target: 0 calls the version in
 * StatsScreenKt, and any other value calls the shared InformativeCardComponentKt version.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.components.informativecard.InformativeCardComponentKt;
import com.bradara.feature.common.components.informativecard.InformativeCardData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InformativeCardContent implements Function2 {
    public final int classId;
    public final InformativeCardData $cardData;
    public final int $$changed;

    /**
     * Parameters arrive as card data, then changed mask, then class id, which is not the field
     * order, so callers must pass the id last.
     */
    public InformativeCardContent(InformativeCardData informativeCardData, int i, int i2) {
        this.classId = i2;
        this.$cardData = informativeCardData;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                // Sets the lowest bit of the stored mask before updateChangedFlags; with $$changed
                // of 6 the runtime receives updateChangedFlags(7).
                StatsScreenKt.InformativeCard(this.$cardData, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                InformativeCardComponentKt.InformativeCard(this.$cardData, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
