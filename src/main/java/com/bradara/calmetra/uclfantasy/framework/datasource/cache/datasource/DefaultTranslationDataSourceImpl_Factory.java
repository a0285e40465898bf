/*
 * Provides DefaultTranslationDataSourceImpl objects to Dagger, each built only from an Android
 * Context taken from a single provider. No DAO or mapper is involved. Get fetches the Context and
 * passes it to newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTranslationDataSourceImpl_Factory implements Factory<DefaultTranslationDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private DefaultTranslationDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTranslationDataSourceImpl get() {
    // The Context is fetched on every call, so each new data source holds whatever the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static DefaultTranslationDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new DefaultTranslationDataSourceImpl_Factory(contextProvider);
  }

  public static DefaultTranslationDataSourceImpl newInstance(Context context) {
    return new DefaultTranslationDataSourceImpl(context);
  }
}
