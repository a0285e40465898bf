/*
 * Function0 that captures a HomeFragment and, on invoke, runs one of three static handlers chosen
 * by the selector, returning whatever that handler returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentNoArgFunction implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ HomeFragmentNoArgFunction(HomeFragment homeFragment, int selector) {
        this.selector = selector;
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls acceptNotificationPopup$lambda$0 and 1 calls
        // skipNotificationPopup$lambda$4, both on
        // HomeFragment$observeShouldShowNotificationPopup$1$1$1; every other value reaches
        // autoEnableNotificationAfterSave$lambda$13.
        switch (this.selector) {
            case 0:
                return HomeFragment$observeShouldShowNotificationPopup$1$1$1.acceptNotificationPopup$lambda$0(this.fragment);
            case 1:
                return HomeFragment$observeShouldShowNotificationPopup$1$1$1.skipNotificationPopup$lambda$4(this.fragment);
            default:
                return HomeFragment.autoEnableNotificationAfterSave$lambda$13(this.fragment);
        }
    }
}
