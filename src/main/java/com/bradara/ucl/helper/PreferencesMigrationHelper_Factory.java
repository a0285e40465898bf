/*
 * Declares the Dagger Factory binding for PreferencesMigrationHelper, marked with Dagger's scope,
 * qualifier and generated-code metadata annotations.
 */
package com.bradara.ucl.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesMigrationHelper_Factory implements Factory<PreferencesMigrationHelper> {
  @Override
  public PreferencesMigrationHelper get() {
    throw null;
  }
}
