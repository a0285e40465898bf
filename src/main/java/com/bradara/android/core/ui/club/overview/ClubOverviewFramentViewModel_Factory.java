/*
 * Dagger Factory declaration for ClubOverviewFramentViewModel, whose get method is the point a
 * component calls to obtain an instance of that view model.
 */
package com.bradara.android.core.ui.club.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubOverviewFramentViewModel_Factory implements Factory<ClubOverviewFramentViewModel> {
  @Override
  public final ClubOverviewFramentViewModel get() {
    throw null;
  }
}
