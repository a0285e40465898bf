/*
 * Supplies a value from one of two no-argument static methods on MainViewModel: classId 0 selects
 * fetchSponsors$lambda$34, and any other classId selects refreshTranslationsAsync$lambda$89.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import kotlin.jvm.functions.Function0;

public final class MainViewModelSupplier implements Function0 {
    public final int classId;

    public MainViewModelSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MainViewModel.fetchSponsors$lambda$34();
            default:
                return MainViewModel.refreshTranslationsAsync$lambda$89();
        }
    }
}
