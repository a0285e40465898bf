/*
 * A Dagger factory type for DebugSettingsViewModel, annotated DaggerGenerated with empty qualifier
 * and scope metadata, and implementing Factory<DebugSettingsViewModel> through a single get
 * override.
 */
package com.bradara.ucl.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DebugSettingsViewModel_Factory implements Factory<DebugSettingsViewModel> {
  @Override
  public final DebugSettingsViewModel get() {
    throw null;
  }
}
