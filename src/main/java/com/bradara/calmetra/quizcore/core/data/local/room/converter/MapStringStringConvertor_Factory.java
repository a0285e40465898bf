/*
 * Dagger factory for MapStringStringConvertor, which needs one Gson. create keeps the Gson
 * provider; get fetches a Gson and passes it to newInstance.
 */
package com.bradara.calmetra.quizcore.core.data.local.room.converter;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapStringStringConvertor_Factory implements Factory<MapStringStringConvertor> {
  private final Provider<Gson> gsonProvider;

  private MapStringStringConvertor_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MapStringStringConvertor get() {
    // Each call returns a new converter; whether the Gson is shared depends on the provider's
    // scope.
    return newInstance(gsonProvider.get());
  }

  public static MapStringStringConvertor_Factory create(Provider<Gson> gsonProvider) {
    return new MapStringStringConvertor_Factory(gsonProvider);
  }

  public static MapStringStringConvertor newInstance(Gson gson) {
    return new MapStringStringConvertor(gson);
  }
}
