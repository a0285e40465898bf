/*
 * Compose lambda that draws ECOPlaceComponent for one ECOPlace. Cases 0 and 1 draw it with the
 * constant 8 when composer.A returns true for the low bits of changedArg, and call composer.l
 * otherwise. The default case ignores changedArg and passes flags worked out from 9.
 */
package com.bradara.feature.eventcompanion.subscreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace;
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlaceComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EcoPlaceComposable implements Function2 {
    public final int caseIndex;
    public final ECOPlace place;

    /**
     * Always selects case 2, which falls to the default branch.
     */
    public EcoPlaceComposable(ECOPlace place, int flags) {
        this.caseIndex = 2;
        this.place = place;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.caseIndex) {
            case 0: {
                int changed = changedValue;
                // Example: changed = 3 passes 1 and true to composer.A, and changed = 2 passes 0
                // and false.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    ECOPlaceComponentKt.ECOPlaceComponent(this.place, composer, 8);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = changedValue;
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    ECOPlaceComponentKt.ECOPlaceComponent(this.place, composer, 8);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                ECOPlaceComponentKt.ECOPlaceComponent(this.place, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * Stores caseIndex as given; 0 and 1 behave the same, and any other value reaches the default
     * branch.
     */
    public EcoPlaceComposable(ECOPlace place, int caseIndex, byte marker) {
        this.caseIndex = caseIndex;
        this.place = place;
    }
}
