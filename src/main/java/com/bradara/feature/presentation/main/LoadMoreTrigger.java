/*
 * Acts as a no-argument callback bound to a UefaTvViewModel. One variant asks the view model's
 * navigator to go back. The other requests more carousels, but only when the current UI model
 * reports that more data is available.
 */
package com.bradara.feature.presentation.main;

import androidx.lifecycle.ViewModelKt;

import com.bradara.feature.uefatv.models.UefaTvUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class LoadMoreTrigger implements Function0<Unit> {
    // 0 loads more carousels, anything else navigates back
    public final int variant;
    public final UefaTvViewModel viewModel;

    public LoadMoreTrigger(UefaTvViewModel uefaTvViewModel, int i) {
        this.variant = i;
        this.viewModel = uefaTvViewModel;
    }

    @Override
    public final Unit invoke() {
        if (this.variant != 0) {
            this.viewModel.navigator.navigateBack();
        } else {
            UefaTvViewModel uefaTvViewModel = this.viewModel;
            UefaTvUiModel currentUiModel = uefaTvViewModel.currentUiModel();
            boolean z = false;
            // A null UI model counts as no more data, so nothing is requested before a model
            // exists.
            if (currentUiModel != null && currentUiModel.moreDataAvailable) {
                z = true;
            }
            if (z) {
                // Builds the load-more block for this view model and hands it to BuildersKt.c
                // together with the view model's scope and its default dispatcher.
                BuildersKt.c(ViewModelKt.getViewModelScope(uefaTvViewModel), uefaTvViewModel.defaultDispatcher, null, new UefaTvViewModel$loadMoreVerticalCarousels$1(uefaTvViewModel, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
