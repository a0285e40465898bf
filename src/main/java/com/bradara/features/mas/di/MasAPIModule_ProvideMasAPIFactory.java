/*
 * Dagger Factory typed for IMasApi; each call to get() raises a NullPointerException through throw
 * null rather than returning an API.
 */
package com.bradara.features.mas.di;

import com.bradara.features.mas.IMasApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MasAPIModule_ProvideMasAPIFactory implements Factory<IMasApi> {
  @Override
  public IMasApi get() {
    throw null;
  }
}
