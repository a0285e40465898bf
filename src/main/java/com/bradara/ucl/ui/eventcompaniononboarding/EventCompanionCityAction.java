/*
 * Wraps one EventCompanionOnboardingViewModel step for a given city as a no-argument Kotlin
 * function chosen by actionId. Ids 0–2 each hand a different view-model block carrying the city to
 * BuildersKt.c, and any other id calls selectCity directly.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import androidx.lifecycle.ViewModelKt;

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class EventCompanionCityAction implements Function0 {
    public final int actionId;
    /**
     * May be null: onboarding action 4 passes a null city when the current subscreen is not a
     * SelectHostCityScreen or has no selected city.
     */
    public final EventCompanionCity city;
    public final EventCompanionOnboardingViewModel viewModel;

    public EventCompanionCityAction(EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel, EventCompanionCity eventCompanionCity, int i) {
        this.actionId = i;
        this.viewModel = eventCompanionOnboardingViewModel;
        this.city = eventCompanionCity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            // Id 0 is the one onboarding action 4 passes to continueToAlviRoFlow.
            case 0:
                // Each hand-off passes the view model's ViewModelKt.a result, two nulls, the block
                // and 3. Only the block type changes between ids 0, 1 and 2.
                BuildersKt.c(ViewModelKt.a(this.viewModel), null, null, new EventCompanionOnboardingViewModel$handleContinueAfterSelectHostCity$1(this.viewModel, this.city, null), 3);
                return Unit.a;
            case 1:
                BuildersKt.c(ViewModelKt.a(this.viewModel), null, null, new EventCompanionOnboardingViewModel$showLocationPermissionScreen$1$2$1(this.viewModel, this.city, null), 3);
                return Unit.a;
            case 2:
                BuildersKt.c(ViewModelKt.a(this.viewModel), null, null, new EventCompanionOnboardingViewModel$showLocationPermissionScreen$1$3$1(this.viewModel, this.city, null), 3);
                return Unit.a;
            default:
                this.viewModel.selectCity(this.city);
                return Unit.a;
        }
    }
}
