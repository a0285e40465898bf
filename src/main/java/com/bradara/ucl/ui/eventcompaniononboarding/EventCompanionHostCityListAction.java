/*
 * Wraps two EventCompanionOnboardingViewModel actions over one list as a no-argument Kotlin
 * function. Id 0 hands an openSelectHostCityStep$3$1 block holding the list to BuildersKt.c, and
 * any other id passes the list to goToSubscreens.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class EventCompanionHostCityListAction implements Function0 {
    public final int actionId;
    /**
     * Stored as Object although the constructor takes a List. Id 0 casts it back to List, while
     * other ids cast it to ArrayList, so for those ids the list passed in must be an ArrayList or
     * invoke throws ClassCastException.
     */
    public final Object payload;
    public final EventCompanionOnboardingViewModel viewModel;

    public EventCompanionHostCityListAction(EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel, List list, int i) {
        this.actionId = i;
        this.viewModel = eventCompanionOnboardingViewModel;
        this.payload = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel = this.viewModel;
                BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel), null, null, new EventCompanionOnboardingViewModel$openSelectHostCityStep$3$1(eventCompanionOnboardingViewModel, (List) this.payload, null), 3);
                return Unit.a;
            default:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel2 = this.viewModel;
                eventCompanionOnboardingViewModel2.goToSubscreens((ArrayList) this.payload);
                return Unit.a;
        }
    }
}
