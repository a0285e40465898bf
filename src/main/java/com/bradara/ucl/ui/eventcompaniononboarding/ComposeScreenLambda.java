/*
 * Packs three Compose content callbacks into one Function2 of Composer and changed flags, chosen
 * by classId. Case 0 renders the location permission content from LocationPrimingComposeFragment's
 * lazily created view model. Case 1 re-enters the location priming fragment's Content, and any
 * other classId re-enters the event companion onboarding fragment's Content.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelLazy;

import com.bradara.feature.eventcompanion.subscreens.ECOLocationPermissionScreenKt;
import com.bradara.ucl.ui.base.ComposeScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final int classId;
    public final ComposeScreenFragment fragment;

    /**
     * Only i2 becomes classId, and the second int is ignored. The fragment must be the type that
     * branch casts to, or invoke throws ClassCastException.
     */
    public ComposeScreenLambda(ComposeScreenFragment composeScreenFragment, int i, int i2) {
        this.classId = i2;
        this.fragment = composeScreenFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ViewModelLazy lazy = ((LocationPrimingComposeFragment) this.fragment).viewModelLazy;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    // The same view model instance serves as both arguments; lazy.getValue()
                    // creates it on first access and returns it afterwards.
                    ECOLocationPermissionScreenKt.LocationPermissionStateContent((LocationPrimingViewModel) lazy.getValue(), (LocationPrimingViewModel) lazy.getValue(), composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            case 1:
                ((LocationPrimingComposeFragment) this.fragment).Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((EventCompanionOnboardingComposeFragment) this.fragment).Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ComposeScreenLambda(LocationPrimingComposeFragment locationPrimingComposeFragment) {
        this.classId = 0;
        this.fragment = locationPrimingComposeFragment;
    }
}
