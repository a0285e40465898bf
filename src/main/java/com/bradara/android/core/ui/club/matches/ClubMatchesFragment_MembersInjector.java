/*
 * Dagger MembersInjector type bound to ClubMatchesFragment, whose injectMembers method is the hook
 * called with a fragment instance to fill its injected members.
 */
package com.bradara.android.core.ui.club.matches;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubMatchesFragment_MembersInjector implements MembersInjector<ClubMatchesFragment> {
  @Override
  public final void injectMembers(ClubMatchesFragment instance) {
    throw null;
  }
}
