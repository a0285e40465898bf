/*
 * Kotlin Function2 adapter that holds one owner object and a selector. When invoked with two
 * UclfantasyFragmentHomeBinding arguments, it calls the matching static HomeFragment method.
 * Selectors 0 through 5 cast the owner to HomeFragment, while any other value casts it to String.
 * The owner's type must therefore match the selector, or invoke throws ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBinding;

import kotlin.jvm.functions.Function2;

public final class HomeFragmentBinaryFunction implements Function2 {
    public final /* synthetic */ int selector;

    public /* synthetic */ HomeFragmentBinaryFunction(Object obj, int selector) {
        this.selector = selector;
        this.owner = obj;
    }

    public final Object owner;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: selector 4 forwards to observeBottomNavVisibility$lambda$3 with the owner cast
        // to HomeFragment, while selectors 6, 7 or -1 all take the default branch with a String
        // owner.
        switch (this.selector) {
            case 0:
                return HomeFragment.setBottomMenuItemListener$lambda$8((HomeFragment) this.owner, (UclfantasyFragmentHomeBinding) obj, (UclfantasyFragmentHomeBinding) obj2);
            case 1:
                return HomeFragment.observeBottomMenuItems$lambda$20((HomeFragment) this.owner, (UclfantasyFragmentHomeBinding) obj, (UclfantasyFragmentHomeBinding) obj2);
            case 2:
                return HomeFragment.launchPostponedEnterTransition$lambda$29((HomeFragment) this.owner, (UclfantasyFragmentHomeBinding) obj, (UclfantasyFragmentHomeBinding) obj2);
            case 3:
                return HomeFragment.selectBottomMenuForFragment$lambda$0((HomeFragment) this.owner, (UclfantasyFragmentHomeBinding) obj, (UclfantasyFragmentHomeBinding) obj2);
            case 4:
                return HomeFragment.observeBottomNavVisibility$lambda$3((HomeFragment) this.owner, (UclfantasyFragmentHomeBinding) obj, (UclfantasyFragmentHomeBinding) obj2);
            case 5:
                return HomeFragment.handleResumeBackPress$lambda$11((HomeFragment) this.owner, (UclfantasyFragmentHomeBinding) obj, (UclfantasyFragmentHomeBinding) obj2);
            default:
                return HomeFragment.launchPostponedEnterTransition$lambda$28((String) this.owner, (UclfantasyFragmentHomeBinding) obj, (UclfantasyFragmentHomeBinding) obj2);
        }
    }
}
