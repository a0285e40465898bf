package com.bradara.ucl.ui.homefeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent. Hilt_ElriFenFavTeamDialogFragment casts its component to this
 * type and calls it at most once per instance.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ElriFenFavTeamDialogFragment.class)
public interface ElriFenFavTeamDialogFragment_GeneratedInjector {
  void injectElriFenFavTeamDialogFragment(ElriFenFavTeamDialogFragment paramElriFenFavTeamDialogFragment);
}
