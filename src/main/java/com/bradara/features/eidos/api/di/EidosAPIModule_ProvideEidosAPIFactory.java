/*
 * Dagger Factory typed for IEidosApi; its get() method ends in throw null, so each call raises a
 * NullPointerException and no IEidosApi is returned.
 */
package com.bradara.features.eidos.api.di;

import com.bradara.features.eidos.api.IEidosApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EidosAPIModule_ProvideEidosAPIFactory implements Factory<IEidosApi> {
  @Override
  public IEidosApi get() {
    throw null;
  }
}
