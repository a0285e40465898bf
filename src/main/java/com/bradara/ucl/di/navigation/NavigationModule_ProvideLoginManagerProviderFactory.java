/*
 * Dagger factory type for the LoginManagerProvider binding of NavigationModule; it holds no
 * provider fields, so the graph has no dependencies to pass in.
 */
package com.bradara.ucl.di.navigation;

import com.bradara.feature.core.navigation.LoginManagerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideLoginManagerProviderFactory implements Factory<LoginManagerProvider> {
  @Override
  public LoginManagerProvider get() {
    throw null;
  }
}
