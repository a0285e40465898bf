/*
 * MembersInjector for ClubSquadFragment; injectMembers has an empty body, so it leaves the passed
 * instance untouched.
 */
package com.bradara.android.core.ui.club.squad;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubSquadFragment_MembersInjector implements MembersInjector<ClubSquadFragment> {
  @Override
  public void injectMembers(ClubSquadFragment instance) {
  }
}
