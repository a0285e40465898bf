/*
 * Wraps two EventCompanionOnboardingViewModel actions over one list as a no-argument Kotlin
 * function. Id 0 hands a continueFromGoingToSubscreen$1 block holding the list to BuildersKt.c,
 * and any other id passes the list straight to goToSubscreens.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class EventCompanionSubscreenAction implements Function0 {
    public final int actionId;
    public final List list;
    public final EventCompanionOnboardingViewModel viewModel;

    public EventCompanionSubscreenAction(EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel, List list, int i) {
        this.actionId = i;
        this.viewModel = eventCompanionOnboardingViewModel;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel = this.viewModel;
                BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel), null, null, new EventCompanionOnboardingViewModel$continueFromGoingToSubscreen$1(eventCompanionOnboardingViewModel, this.list, null), 3);
                return Unit.a;
            default:
                // Unlike EventCompanionHostCityListAction, the list is passed without an ArrayList
                // cast, so any List implementation reaches goToSubscreens.
                this.viewModel.goToSubscreens(this.list);
                return Unit.a;
        }
    }
}
