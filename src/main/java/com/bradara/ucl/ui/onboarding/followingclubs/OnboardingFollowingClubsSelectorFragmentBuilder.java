/*
 * Fluent builder that puts gender and bottom-navigation values in a Bundle and passes it to a new
 * OnboardingFollowingClubsSelectorFragment.
 */
package com.bradara.ucl.ui.onboarding.followingclubs;

import android.os.Bundle;

import com.bradara.feature.common.datamodels.general.Gender;

public final class OnboardingFollowingClubsSelectorFragmentBuilder {

    public final Bundle args = new Bundle();

    /** The teams' gender; TeamsHubFragmentBuilder.injectArguments reads it back. */
    public OnboardingFollowingClubsSelectorFragmentBuilder gender(Gender gender) {
        // A later gender call overwrites the value because it uses the same "gender" key.
        args.putSerializable("gender", gender);
        return this;
    }

    public OnboardingFollowingClubsSelectorFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
        // The key string must match the one the argument reader expects.
        args.putBoolean("hasBottomNavigation", hasBottomNavigation);
        return this;
    }

    public OnboardingFollowingClubsSelectorFragment build() {
        OnboardingFollowingClubsSelectorFragment fragment = new OnboardingFollowingClubsSelectorFragment();
        // The arguments are set before the fragment is returned, so they are in place before any
        // lifecycle callback runs.
        fragment.setArguments(args);
        return fragment;
    }
}
