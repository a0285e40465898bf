/*
 * Function1 that stores one owner and a selector, and on invoke casts its single argument to the
 * type the chosen HomeFragment handler expects. Selectors 0 to 7 treat the owner as a
 * HomeFragment. The default branch instead treats the owner as a UclfantasyFragmentHomeBinding and
 * the argument as a Boolean.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBinding;
import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

public final class HomeFragmentUnaryFunction implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ HomeFragmentUnaryFunction(Object obj, int selector) {
        this.selector = selector;
        this.owner = obj;
    }

    public final Object owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument types differ by case: 0, 3, 5 and 6 take a String, 1 and 4 take an Event, 2
        // takes a HomeTab, and 7 takes a Boolean. A mismatched argument throws ClassCastException.
        switch (this.selector) {
            case 0:
                return HomeFragment.launchDeeplinkTabSetup$lambda$26$lambda$25((HomeFragment) this.owner, (String) obj);
            case 1:
                return HomeFragment.launchDeeplinkTabSetup$lambda$26$lambda$23((HomeFragment) this.owner, (Event) obj);
            case 2:
                return HomeFragment.observeBottomMenuItems$lambda$20$lambda$10((HomeFragment) this.owner, (HomeTab) obj);
            case 3:
                return HomeFragment.launchDeeplinkTabSetup$lambda$26$lambda$21((HomeFragment) this.owner, (String) obj);
            case 4:
                return HomeFragment.launchDeeplinkTabSetup$lambda$26$lambda$24((HomeFragment) this.owner, (Event) obj);
            case 5:
                return HomeFragment.launchDeeplinkTabSetup$lambda$26$lambda$22((HomeFragment) this.owner, (String) obj);
            case 6:
                return HomeFragment.launchDeeplinkTabSetup$lambda$26$lambda$20((HomeFragment) this.owner, (String) obj);
            case 7:
                return HomeFragment.updateAuthLoaderVisibility$lambda$18((HomeFragment) this.owner, (Boolean) obj);
            default:
                return HomeFragment.applyBottomNavVisibility$lambda$2$lambda$1((UclfantasyFragmentHomeBinding) this.owner, (Boolean) obj);
        }
    }
}
