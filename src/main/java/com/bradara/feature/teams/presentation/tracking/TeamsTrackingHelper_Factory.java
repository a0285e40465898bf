/*
 * Supplies TeamsTrackingHelper instances to Dagger; each get call builds a fresh helper through
 * the no-argument constructor, so no dependency is resolved and nothing is cached here.
 */
package com.bradara.feature.teams.presentation.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamsTrackingHelper_Factory implements Factory<TeamsTrackingHelper> {
  @Override
  public TeamsTrackingHelper get() {
    return new TeamsTrackingHelper();
  }

  public static final class InstanceHolder {
  }
}
