/*
 * Members injector for CompetitionSwitcherBottomDialogFragment; injectMembers assigns no fields,
 * so applying it leaves the fragment as it was.
 */
package com.bradara.ucl.ui.homefeed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CompetitionSwitcherBottomDialogFragment_MembersInjector implements MembersInjector<CompetitionSwitcherBottomDialogFragment> {
  @Override
  public void injectMembers(CompetitionSwitcherBottomDialogFragment instance) {
  }
}
