/*
 * Builds TranslationEntity objects for Dagger from three providers: type, language code and a
 * string-to-string map. create stores the providers, and get reads each one per call and forwards
 * the values to newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslationEntity_Factory implements Factory<TranslationEntity> {
  private final Provider<String> typeProvider;

  private final Provider<String> languageCodeProvider;

  private final Provider<Map<String, String>> dataProvider;

  private TranslationEntity_Factory(Provider<String> typeProvider,
      Provider<String> languageCodeProvider, Provider<Map<String, String>> dataProvider) {
    this.typeProvider = typeProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public TranslationEntity get() {
    // Providers are read in constructor order: type, then language code, then data. Each get call
    // reads all three afresh, so two calls may yield entities with different values.
    return newInstance(typeProvider.get(), languageCodeProvider.get(), dataProvider.get());
  }

  public static TranslationEntity_Factory create(Provider<String> typeProvider,
      Provider<String> languageCodeProvider, Provider<Map<String, String>> dataProvider) {
    return new TranslationEntity_Factory(typeProvider, languageCodeProvider, dataProvider);
  }

  public static TranslationEntity newInstance(String type, String languageCode,
      Map<String, String> data) {
    return new TranslationEntity(type, languageCode, data);
  }
}
