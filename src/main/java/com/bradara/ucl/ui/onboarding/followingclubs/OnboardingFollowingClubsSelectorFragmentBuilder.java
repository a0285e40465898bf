package com.bradara.ucl.ui.onboarding.followingclubs;

import android.os.Bundle;

public final class OnboardingFollowingClubsSelectorFragmentBuilder {

    /**
     * Empty at creation. The public final field lets callers fill this one Bundle.
     */
    public final Bundle args = new Bundle();
}
