/*
 * Builds the onboarding GDPR screen's argument Bundle through optional chained setters and
 * attaches it in build; since neither value is required, a bare builder yields a fragment with no
 * argument keys set.
 */
package com.bradara.ucl.ui.onboarding.gdpr;

import android.os.Bundle;
import android.os.Parcelable;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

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
        // pendingDeeplink is stored through ParcelerArgsBundler with a boolean marker beside it,
        // the same two-key pattern the highlights builder uses for contentTeaser.
        bundle.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pendingDeeplink", true);
        new ParcelerArgsBundler().put("pendingDeeplink", pendingDeeplink, bundle);
        return this;
    }

    public OnboardingGdprScreenFragment build() {
        OnboardingGdprScreenFragment fragment = new OnboardingGdprScreenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
