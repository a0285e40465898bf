/*
 * Function1 that forwards a chosen EventCompanionCity to the select host city view model. It
 * passes the view model's viewModelScope and a new onHostCitySelected$1 instance for that city to
 * BuildersKt.c, then returns Unit.
 */
package com.bradara.feature.eventcompanion.settings.hostcity;

import androidx.lifecycle.ViewModelKt;

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class EcSettingsHostCitySelectedHandler implements Function1 {

    public final EcSettingsSelectHostCityViewModel viewModel;

    public EcSettingsHostCitySelectedHandler(EcSettingsSelectHostCityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument that is not an EventCompanionCity throws ClassCastException here, before
        // anything reaches the view model.
        EventCompanionCity eventCompanionCity = (EventCompanionCity) arg;
        EcSettingsSelectHostCityViewModel viewModel = this.viewModel;
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                new EcSettingsSelectHostCityViewModel$onHostCitySelected$1(viewModel, eventCompanionCity, null), 3);
        return Unit.INSTANCE;
    }
}
