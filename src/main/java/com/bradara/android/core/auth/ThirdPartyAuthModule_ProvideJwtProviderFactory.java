/*
 * Declares the Dagger Factory through which the graph obtains the ThirdPartyAuthProvider bound by
 * ThirdPartyAuthModule's JWT provider method.
 */
package com.bradara.android.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyAuthModule_ProvideJwtProviderFactory implements Factory<ThirdPartyAuthProvider> {
  @Override
  public ThirdPartyAuthProvider get() {
    throw null;
  }
}
