/*
 * Click callback taking an Integer. It starts the view model's change-pass-type coroutine in the
 * view model's scope and then calls the stored scrollState function.
 */
package com.bradara.feature.hospitality.presentation.screen.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final /* synthetic */ class PassTypeClickHandler implements Function1 {
    public final /* synthetic */ HospitalityHomeViewModel viewModel;
    public final /* synthetic */ androidx.compose.foundation.gestures.ThreeValueSupplier scrollState;

    public /* synthetic */ PassTypeClickHandler(HospitalityHomeViewModel viewModel, androidx.compose.foundation.gestures.ThreeValueSupplier scrollState) {
        this.viewModel = viewModel;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer pos = (Integer) obj;
        HospitalityHomeViewModel viewModel = this.viewModel;
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new HospitalityHomeViewModel$changePassTypeClicked$1$data$1$1(viewModel, null), 3);
        // Runs as soon as BuildersKt.c returns, without waiting for the started coroutine, so it
        // cannot rely on that coroutine's results.
        scrollState.invoke();
        return Unit.INSTANCE;
    }
}
