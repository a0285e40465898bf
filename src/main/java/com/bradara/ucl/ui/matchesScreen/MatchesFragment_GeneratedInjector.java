/*
 * Declares the inject entry point for MatchesFragment in Hilt's FragmentComponent.
 * Hilt_MatchesFragment casts generatedComponent() to this type to use it.
 */
package com.bradara.ucl.ui.matchesScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = MatchesFragment.class
)
@GeneratedEntryPoint
public interface MatchesFragment_GeneratedInjector {
    void inject(MatchesFragment fragment);

}
