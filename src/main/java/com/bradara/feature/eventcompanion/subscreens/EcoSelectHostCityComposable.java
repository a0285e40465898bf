/*
 * Compose lambda that draws CitySection for the host city selection sub-screen from a label, the
 * list of cities, the selected city and the selection callback. Case 0 draws it with flags 0 when
 * composer.A returns true for the low bits of changedArg, and calls composer.l otherwise. Any
 * other case ignores changedArg and redraws with flags worked out from 1.
 */
package com.bradara.feature.eventcompanion.subscreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EcoSelectHostCityComposable implements Function2 {
    public final int caseIndex;
    public final String label;
    public final List cities;
    /**
     * Passed to CitySection as given; this class never compares it with the entries of cities.
     */
    public final EventCompanionCity selectedCity;
    public final Function1 onCitySelected;

    /**
     * Always selects case 1, which falls to the default branch.
     */
    public EcoSelectHostCityComposable(String label, List cities, EventCompanionCity selectedCity, Function1 onCitySelected, int flags) {
        this.caseIndex = 1;
        this.label = label;
        this.cities = cities;
        this.selectedCity = selectedCity;
        this.onCitySelected = onCitySelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Example: changed = 1 passes 1 and true to composer.A, and changed = 2 passes 0
                // and false.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    ECOSelectHostCityScreenKt.CitySection(this.label, this.cities, this.selectedCity, this.onCitySelected, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ECOSelectHostCityScreenKt.CitySection(this.label, this.cities, this.selectedCity, this.onCitySelected, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * Always selects case 0, the branch that checks composer.A first.
     */
    public EcoSelectHostCityComposable(String label, List cities, EventCompanionCity selectedCity, Function1 onCitySelected) {
        this.caseIndex = 0;
        this.label = label;
        this.cities = cities;
        this.selectedCity = selectedCity;
        this.onCitySelected = onCitySelected;
    }
}
