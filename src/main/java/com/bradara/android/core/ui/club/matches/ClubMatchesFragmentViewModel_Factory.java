/*
 * Dagger Factory declaration for ClubMatchesFragmentViewModel, whose get method is the point a
 * component calls to obtain an instance of that view model.
 */
package com.bradara.android.core.ui.club.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMatchesFragmentViewModel_Factory implements Factory<ClubMatchesFragmentViewModel> {
  @Override
  public final ClubMatchesFragmentViewModel get() {
    throw null;
  }
}
