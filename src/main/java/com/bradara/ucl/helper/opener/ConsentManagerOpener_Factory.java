/*
 * Declares the Dagger Factory binding for ConsentManagerOpener, marked with Dagger's scope,
 * qualifier and generated-code metadata annotations.
 */
package com.bradara.ucl.helper.opener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentManagerOpener_Factory implements Factory<ConsentManagerOpener> {
  @Override
  public ConsentManagerOpener get() {
    throw null;
  }
}
