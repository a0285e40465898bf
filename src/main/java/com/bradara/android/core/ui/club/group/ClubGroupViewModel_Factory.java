/*
 * Dagger Factory declaration for ClubGroupViewModel, whose get method is the point a component
 * calls to obtain an instance of that view model.
 */
package com.bradara.android.core.ui.club.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubGroupViewModel_Factory implements Factory<ClubGroupViewModel> {
  @Override
  public final ClubGroupViewModel get() {
    throw null;
  }
}
