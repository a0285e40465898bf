/*
 * Declares the Dagger Factory binding for UclPushwooshHelper, marked with Dagger's scope,
 * qualifier and generated-code metadata annotations.
 */
package com.bradara.ucl.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UclPushwooshHelper_Factory implements Factory<UclPushwooshHelper> {
  @Override
  public UclPushwooshHelper get() {
    throw null;
  }
}
