package com.bradara.android.core.ui.club.stats;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ClubMeldeVioFragment; injectMembers leaves the instance
 * unchanged.
 */
@QualifierMetadata
@DaggerGenerated
public final class ClubMeldeVioFragment_MembersInjector implements MembersInjector<ClubMeldeVioFragment> {
  @Override
  public void injectMembers(ClubMeldeVioFragment instance) {
  }
}
