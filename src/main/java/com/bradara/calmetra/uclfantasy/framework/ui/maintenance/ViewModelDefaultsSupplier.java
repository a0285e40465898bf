/*
 * Exposes fifteen static text getters of MaintenanceViewModel as no-argument Kotlin functions, one
 * per selector value. This lets any one getter be passed where a Function0 is expected. The
 * selector is fixed at construction, and each invoke calls the matching getter and returns its
 * result unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import kotlin.jvm.functions.Function0;

public final class ViewModelDefaultsSupplier implements Function0 {

    public final int selector;

    public ViewModelDefaultsSupplier(int selector) {
        this.selector = selector;
    }

    // The selector picks which default value this supplier returns
    @Override
    public final Object invoke() {
        // Selectors 0 to 13 map one to one to the cases below. A selector of 14, or any other
        // unmatched value including negatives, falls to getGameTryAgainLaterText. For example,
        // selector 7 returns getSectionOldVersionDesc().
        switch(this.selector) {
            case 0:
                return MaintenanceViewModel.getSectionUpdateTitle();
            case 1:
                return MaintenanceViewModel.getGameTryOnWebText();
            case 2:
                return MaintenanceViewModel.getUpdateAppButtonText();
            case 3:
                return MaintenanceViewModel.getComingSoonTitleText();
            case 4:
                return MaintenanceViewModel.getComingSoonDescText();
            case 5:
                return MaintenanceViewModel.getComingSoonSeeAllGamesText();
            case 6:
                return MaintenanceViewModel.getSectionUnavailableTitle();
            case 7:
                return MaintenanceViewModel.getSectionOldVersionDesc();
            case 8:
                return MaintenanceViewModel.getSectionTryAgainLaterText();
            case 9:
                return MaintenanceViewModel.getSectionTryOnWebText();
            case 10:
                return MaintenanceViewModel.getSectionUpdateAppButtonText();
            case 11:
                return MaintenanceViewModel.getGameUpdateTitle();
            case 12:
                return MaintenanceViewModel.getGameUnavailableTitle();
            case 13:
                return MaintenanceViewModel.getGameOldVersionDesc();
            default:
                return MaintenanceViewModel.getGameTryAgainLaterText();
        }
    }
}
