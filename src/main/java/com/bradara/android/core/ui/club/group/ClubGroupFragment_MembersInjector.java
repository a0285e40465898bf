/*
 * Dagger MembersInjector type bound to ClubGroupFragment, whose injectMembers method is the hook
 * called with a fragment instance to fill its injected members.
 */
package com.bradara.android.core.ui.club.group;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubGroupFragment_MembersInjector implements MembersInjector<ClubGroupFragment> {
  @Override
  public final void injectMembers(ClubGroupFragment instance) {
    throw null;
  }
}
