/*
 * Builds MVIFeatureCardViewModel objects for Dagger from seven dependencies. create stores one
 * Provider per dependency. Each get call asks every Provider for a value and hands the results, in
 * a fixed order, to newInstance, which calls the view model's constructor. Whether those
 * dependencies are fresh or shared on each build depends on how each Provider is bound, not on
 * this class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card;

import com.bradara.calmetra.uclfantasy.business.CardEndpointManager;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.repository.MixedRepository;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.interactor.buster.BustEndpointUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.GetCardConfigAndTranslations;
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.GetFeatureCardDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVIFeatureCardViewModel_Factory implements Factory<MVIFeatureCardViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is fetched when a view model
   * is built rather than when the factory is built.
   */
  private final Provider<GetCardConfigAndTranslations> getCardConfigAndTranslationsProvider;

  private final Provider<GetFeatureCardDetails> getFeatureCardDetailsProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<BustEndpointUseCase> bustEndpointUseCaseProvider;

  private final Provider<CardEndpointManager> endpointManagerProvider;

  private final Provider<MixedRepository> mixedRepositoryProvider;

  /**
   * Private, so instances come only through create. It records the seven providers without calling
   * any of them.
   */
  private MVIFeatureCardViewModel_Factory(
      Provider<GetCardConfigAndTranslations> getCardConfigAndTranslationsProvider,
      Provider<GetFeatureCardDetails> getFeatureCardDetailsProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<CardEndpointManager> endpointManagerProvider,
      Provider<MixedRepository> mixedRepositoryProvider) {
    this.getCardConfigAndTranslationsProvider = getCardConfigAndTranslationsProvider;
    this.getFeatureCardDetailsProvider = getFeatureCardDetailsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.bustEndpointUseCaseProvider = bustEndpointUseCaseProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.mixedRepositoryProvider = mixedRepositoryProvider;
  }

  /**
   * Calls the providers in field order. If one throws, the build stops before the view model
   * exists. Every call yields a distinct view model, because newInstance always runs the
   * constructor.
   */
  @Override
  public MVIFeatureCardViewModel get() {
    return newInstance(getCardConfigAndTranslationsProvider.get(), getFeatureCardDetailsProvider.get(), preferenceManagerProvider.get(), trackProvider.get(), bustEndpointUseCaseProvider.get(), endpointManagerProvider.get(), mixedRepositoryProvider.get());
  }

  /**
   * Performs no null checks. A null provider only shows up as a NullPointerException on the first
   * get call.
   */
  public static MVIFeatureCardViewModel_Factory create(
      Provider<GetCardConfigAndTranslations> getCardConfigAndTranslationsProvider,
      Provider<GetFeatureCardDetails> getFeatureCardDetailsProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<CardEndpointManager> endpointManagerProvider,
      Provider<MixedRepository> mixedRepositoryProvider) {
    return new MVIFeatureCardViewModel_Factory(getCardConfigAndTranslationsProvider, getFeatureCardDetailsProvider, preferenceManagerProvider, trackProvider, bustEndpointUseCaseProvider, endpointManagerProvider, mixedRepositoryProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build a view model without providers;
   * get uses this same path. The parameter named tracks receives the Track dependency.
   */
  public static MVIFeatureCardViewModel newInstance(
      GetCardConfigAndTranslations getCardConfigAndTranslations,
      GetFeatureCardDetails getFeatureCardDetails, PreferenceManager preferenceManager, Track tracks,
      BustEndpointUseCase bustEndpointUseCase, CardEndpointManager endpointManager,
      MixedRepository mixedRepository) {
    return new MVIFeatureCardViewModel(getCardConfigAndTranslations, getFeatureCardDetails, preferenceManager, tracks, bustEndpointUseCase, endpointManager, mixedRepository);
  }
}
