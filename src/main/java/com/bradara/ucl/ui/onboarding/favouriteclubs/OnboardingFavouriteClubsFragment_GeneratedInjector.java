/*
 * Hilt entry point in FragmentComponent; the base class inject method casts its generated
 * component to this type and calls injectFragment.
 */
package com.bradara.ucl.ui.onboarding.favouriteclubs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnboardingFavouriteClubsFragment.class)
@GeneratedEntryPoint
public interface OnboardingFavouriteClubsFragment_GeneratedInjector {
    void injectFragment(OnboardingFavouriteClubsFragment fragment);
}
