/*
 * Dagger provider for PushwooshHelper, exposed through the single get() method of Dagger's Factory
 * interface.
 */
package com.bradara.feature.core.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushwooshHelper_Factory implements Factory<PushwooshHelper> {
  @Override
  public PushwooshHelper get() {
    throw null;
  }
}
