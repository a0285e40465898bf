/*
 * Dagger Factory for the IBracketApi binding in the bracket.api.di package; it stores no
 * providers, so get() takes no other bindings as input.
 */
package com.bradara.feature.bracket.api.di;

import com.bradara.feature.bracket.api.IBracketApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BracketApiModule_ProvideBracketAPIFactory implements Factory<IBracketApi> {
  @Override
  public IBracketApi get() {
    throw new NullPointerException();
  }
}
