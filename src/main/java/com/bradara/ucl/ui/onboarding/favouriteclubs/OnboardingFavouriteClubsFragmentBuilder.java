/*
 * Fluent builder that collects gender and bottom-navigation arguments in a Bundle and attaches
 * them to a new OnboardingFavouriteClubsFragment.
 */
package com.bradara.ucl.ui.onboarding.favouriteclubs;

import android.os.Bundle;

import com.bradara.feature.common.datamodels.general.Gender;

public final class OnboardingFavouriteClubsFragmentBuilder {

    public final Bundle args = new Bundle();

    /** The teams' gender; TeamsHubFragmentBuilder.injectArguments reads it back. */
    public OnboardingFavouriteClubsFragmentBuilder gender(Gender gender) {
        // The gender is stored as a Serializable under the "gender" key, so a null Gender is
        // stored as a null value.
        args.putSerializable("gender", gender);
        return this;
    }

    public OnboardingFavouriteClubsFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
        // The reader must use the same "hasBottomNavigation" key string.
        args.putBoolean("hasBottomNavigation", hasBottomNavigation);
        return this;
    }

    public OnboardingFavouriteClubsFragment build() {
        OnboardingFavouriteClubsFragment fragment = new OnboardingFavouriteClubsFragment();
        // Each build call creates a new fragment, but every fragment receives this builder's
        // single args Bundle.
        fragment.setArguments(args);
        return fragment;
    }
}
