/*
 * MembersInjector for PlayerDetailFragment with an empty injectMembers, so calling it changes
 * nothing on the given instance.
 */
package com.bradara.android.core.ui.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlayerDetailFragment_MembersInjector implements MembersInjector<PlayerDetailFragment> {
  @Override
  public void injectMembers(PlayerDetailFragment instance) {
  }
}
