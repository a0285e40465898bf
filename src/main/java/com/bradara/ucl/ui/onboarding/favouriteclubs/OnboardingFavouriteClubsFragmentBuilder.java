package com.bradara.ucl.ui.onboarding.favouriteclubs;

import android.os.Bundle;

public final class OnboardingFavouriteClubsFragmentBuilder {

    /**
     * Starts empty and is exposed by reference, so callers mutate this same Bundle.
     */
    public final Bundle args = new Bundle();
}
