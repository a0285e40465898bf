/*
 * Wraps one of two static fragment callbacks as a no-argument Kotlin function, so it can be passed
 * where a Function0 is expected and runs only when invoke is called.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import kotlin.jvm.functions.Function0;

public final class FragmentIndexedLazy implements Function0 {
    public final int selector;

    public final MaintenanceFragment fragment;

    public FragmentIndexedLazy(MaintenanceFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    // The selector picks which fragment callback this instance stands for
    @Override
    public final Object invoke() {
        // Selector 0 returns the result of createHomeViewModel for the stored fragment. Every
        // other selector value returns the result of handleBackPress.
        switch (this.selector) {
            case 0:
                return MaintenanceFragment.createHomeViewModel(this.fragment);
            default:
                return MaintenanceFragment.handleBackPress(this.fragment);
        }
    }
}
