/*
 * Implements ProfileScreenViewModel.Factory, whose create method takes a competition id string and
 * an ActivityResultLauncher and is declared to return a ProfileScreenViewModel.
 */
package com.bradara.ucl.ui.profile;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProfileScreenViewModel_Factory_Impl implements ProfileScreenViewModel.Factory {
  @Override
  public final ProfileScreenViewModel create(String competitionId,
      ActivityResultLauncher startGalleryLauncher) {
    throw null;
  }
}
