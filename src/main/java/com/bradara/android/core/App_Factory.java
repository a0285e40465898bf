/*
 * Declares the Dagger Factory through which the dependency graph obtains App, marked with Dagger's
 * generated, scope and qualifier metadata annotations.
 */
package com.bradara.android.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class App_Factory implements Factory<App> {
  @Override
  public App get() {
    throw null;
  }
}
