/*
 * Members injector for MoreMenuFragment whose injectMembers assigns nothing, so applying it leaves
 * the fragment unchanged.
 */
package com.bradara.ucl.ui.drawer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MoreMenuFragment_MembersInjector implements MembersInjector<MoreMenuFragment> {
  @Override
  public void injectMembers(MoreMenuFragment instance) {
  }
}
