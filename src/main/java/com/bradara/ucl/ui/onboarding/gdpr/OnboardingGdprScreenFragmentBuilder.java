package com.bradara.ucl.ui.onboarding.gdpr;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Arguments of OnboardingGdprScreenFragment. Both are optional: "hasBottomNavigation" and the
 * "pendingDeeplink" that OnboardingGdprViewModel opens when the flow ends.
 */
public final class OnboardingGdprScreenFragmentBuilder {
    public final Bundle bundle = new Bundle();

    public OnboardingGdprScreenFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
        bundle.putBoolean("hasBottomNavigation", hasBottomNavigation);
        return this;
    }

    public OnboardingGdprScreenFragmentBuilder pendingDeeplink(Parcelable pendingDeeplink) {
        bundle.putParcelable("pendingDeeplink", pendingDeeplink);
        return this;
    }

    public OnboardingGdprScreenFragment build() {
        OnboardingGdprScreenFragment fragment = new OnboardingGdprScreenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
