/*
 * Creates FetchSponsorsDataUseCase objects for the injection graph. create keeps a Gson provider,
 * and get asks it for a Gson and passes that through newInstance to the use case constructor.
 */
package com.bradara.calmetra.quizcore.core.business.interactor;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchSponsorsDataUseCase_Factory implements Factory<FetchSponsorsDataUseCase> {
  private final Provider<Gson> gsonProvider;

  private FetchSponsorsDataUseCase_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FetchSponsorsDataUseCase get() {
    // A Gson is requested on each call, so whether use cases share one Gson depends on the
    // provider given to create.
    return newInstance(gsonProvider.get());
  }

  public static FetchSponsorsDataUseCase_Factory create(Provider<Gson> gsonProvider) {
    return new FetchSponsorsDataUseCase_Factory(gsonProvider);
  }

  public static FetchSponsorsDataUseCase newInstance(Gson gson) {
    return new FetchSponsorsDataUseCase(gson);
  }
}
