/*
 * Defers a view model action as a no-argument function. Kind 0 calls the bracket action and any
 * other kind calls the groups action, each given the stored MainViewModel, and its result is
 * returned.
 */
package com.bradara.calmetra.bracket.core.screens.edit;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionThunk implements Function0 {
    // Selects which of the two lambda bodies invoke() runs.
    public final int kind;
    public final MainViewModel viewModel;

    public ViewModelActionThunk(MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BracketKt$Bracket$4$1.onAction(this.viewModel);
            default:
                return GroupsKt$Groups$2$1.onAction(this.viewModel);
        }
    }
}
