/*
 * Supplies GHCardViewModel instances to Dagger and holds one provider for each constructor
 * dependency. create stores the providers. get resolves each one when it is called and hands the
 * values to newInstance, which can also be called directly when the dependencies are already at
 * hand.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.interactor.GHCardUseCase;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GHCardViewModel_Factory implements Factory<GHCardViewModel> {
  private final Provider<GHCardUseCase> ghCardUseCaseProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  private GHCardViewModel_Factory(Provider<GHCardUseCase> ghCardUseCaseProvider,
      Provider<Store> storeProvider, Provider<Track> trackProvider) {
    this.ghCardUseCaseProvider = ghCardUseCaseProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  @Override
  public GHCardViewModel get() {
    // Queries the providers in constructor order, use case, then store, then tracker, on every
    // call. Each view model gets whatever each provider returns at that moment, and an exception
    // from one provider stops the later ones.
    return newInstance(ghCardUseCaseProvider.get(), storeProvider.get(), trackProvider.get());
  }

  public static GHCardViewModel_Factory create(Provider<GHCardUseCase> ghCardUseCaseProvider,
      Provider<Store> storeProvider, Provider<Track> trackProvider) {
    return new GHCardViewModel_Factory(ghCardUseCaseProvider, storeProvider, trackProvider);
  }

  /**
   * The argument order must match the GHCardViewModel constructor.
   */
  public static GHCardViewModel newInstance(GHCardUseCase ghCardUseCase, Store store, Track track) {
    return new GHCardViewModel(ghCardUseCase, store, track);
  }
}
