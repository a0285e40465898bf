/*
 * Dagger MembersInjector type bound to ClubOverviewFragment, whose injectMembers method is the
 * hook called with a fragment instance to fill its injected members.
 */
package com.bradara.android.core.ui.club.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubOverviewFragment_MembersInjector implements MembersInjector<ClubOverviewFragment> {
  @Override
  public final void injectMembers(ClubOverviewFragment instance) {
    throw null;
  }
}
