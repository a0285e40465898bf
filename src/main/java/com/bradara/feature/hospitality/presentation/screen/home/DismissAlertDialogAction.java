/*
 * Zero-argument callback whose behaviour depends on variant: 0 and 1 both start the dismiss-alert
 * coroutine on a HospitalityHomeViewModel, while any other value runs the stored object as a
 * Function0.
 */
package com.bradara.feature.hospitality.presentation.screen.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final /* synthetic */ class DismissAlertDialogAction implements Function0 {
    public final /* synthetic */ int variant;
    /**
     * Must be a HospitalityHomeViewModel for variants 0 and 1 and a Function0 for any other
     * variant, or the cast in invoke throws.
     */
    public final /* synthetic */ Object viewModel;

    public /* synthetic */ DismissAlertDialogAction(Object viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        Object target = this.viewModel;
        switch (kind) {
            case 0:
                HospitalityHomeViewModel model = (HospitalityHomeViewModel) target;
                String language = HospitalityHomeViewModel.defaultLanguage;
                // Starts the dismissal coroutine in the view model's scope, which ties its
                // lifetime to that view model.
                BuildersKt.c(ViewModelKt.getViewModelScope(model), null, null, new HospitalityHomeViewModel$dismissAlertDialog$1(model, null), 3);
                return Unit.INSTANCE;
            case 1:
                HospitalityHomeViewModel otherModel = (HospitalityHomeViewModel) target;
                String otherLanguage = HospitalityHomeViewModel.defaultLanguage;
                BuildersKt.c(ViewModelKt.getViewModelScope(otherModel), null, null, new HospitalityHomeViewModel$dismissAlertDialog$1(otherModel, null), 3);
                return Unit.INSTANCE;
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
