/*
 * Dagger factory type for LoginManagerProviderImpl; it holds no provider fields, so there are no
 * dependencies to pass in.
 */
package com.bradara.ucl.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginManagerProviderImpl_Factory implements Factory<LoginManagerProviderImpl> {
  @Override
  public LoginManagerProviderImpl get() {
    throw null;
  }
}
