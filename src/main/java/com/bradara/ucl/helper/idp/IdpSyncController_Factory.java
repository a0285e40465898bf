/*
 * Declares the Dagger Factory binding for IdpSyncController, marked with Dagger's scope, qualifier
 * and generated-code metadata annotations.
 */
package com.bradara.ucl.helper.idp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdpSyncController_Factory implements Factory<IdpSyncController> {
  @Override
  public IdpSyncController get() {
    throw null;
  }
}
