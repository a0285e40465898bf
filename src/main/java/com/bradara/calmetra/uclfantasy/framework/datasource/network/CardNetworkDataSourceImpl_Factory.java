/*
 * Creates CardNetworkDataSourceImpl from seven dependencies: a CardEndpointManager, a
 * FeatureCardApiService, four entity mappers and a coroutine dispatcher. Each dependency is held
 * as a Provider captured by create(). Nothing is resolved until get(), which pulls one value from
 * every provider and forwards them to newInstance(). The dispatcher sits sixth in the parameter
 * list, between the player mapper and the live points mapper. A new dependency must go at the same
 * position in the field list, the constructor, create(), get() and newInstance().
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network;

import com.bradara.calmetra.uclfantasy.business.CardEndpointManager;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FeatureCardPlayerEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config.FeatureCardConfigEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.detail.CardDetailEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.player_points.LivePlayerPointsEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeatureCardApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNetworkDataSourceImpl_Factory implements Factory<CardNetworkDataSourceImpl> {
  // This is the card-specific CardEndpointManager, not the EndpointManager type taken by the auth
  // and feed factories, even though the constructor parameter is still called endpointManager.
  private final Provider<CardEndpointManager> endpointManagerProvider;

  private final Provider<FeatureCardApiService> cardApiServiceProvider;

  private final Provider<FeatureCardConfigEntityMapper> featureCardConfigEntityMapperProvider;

  private final Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider;

  // Fills the constructor's playerEntityMapper parameter; the field name drops the FeatureCard
  // prefix of its type.
  private final Provider<FeatureCardPlayerEntityMapper> playerEntityMapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider;

  private CardNetworkDataSourceImpl_Factory(
      Provider<CardEndpointManager> endpointManagerProvider,
      Provider<FeatureCardApiService> cardApiServiceProvider,
      Provider<FeatureCardConfigEntityMapper> featureCardConfigEntityMapperProvider,
      Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider,
      Provider<FeatureCardPlayerEntityMapper> playerEntityMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider) {
    this.endpointManagerProvider = endpointManagerProvider;
    this.cardApiServiceProvider = cardApiServiceProvider;
    this.featureCardConfigEntityMapperProvider = featureCardConfigEntityMapperProvider;
    this.cardDetailEntityMapperProvider = cardDetailEntityMapperProvider;
    this.playerEntityMapperProvider = playerEntityMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.livePlayerPointsEntityMapperProvider = livePlayerPointsEntityMapperProvider;
  }

  @Override
  public CardNetworkDataSourceImpl get() {
    // Seven get() calls run in field order on each invocation, so every call builds a new
    // CardNetworkDataSourceImpl, with freshly resolved dependencies unless the providers
    // themselves return cached objects.
    return newInstance(endpointManagerProvider.get(), cardApiServiceProvider.get(), featureCardConfigEntityMapperProvider.get(), cardDetailEntityMapperProvider.get(), playerEntityMapperProvider.get(), ioDispatcherProvider.get(), livePlayerPointsEntityMapperProvider.get());
  }

  public static CardNetworkDataSourceImpl_Factory create(
      Provider<CardEndpointManager> endpointManagerProvider,
      Provider<FeatureCardApiService> cardApiServiceProvider,
      Provider<FeatureCardConfigEntityMapper> featureCardConfigEntityMapperProvider,
      Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider,
      Provider<FeatureCardPlayerEntityMapper> playerEntityMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider) {
    // No dependency is resolved here; only the providers are stored, which lets Dagger wire the
    // graph before any object exists.
    return new CardNetworkDataSourceImpl_Factory(endpointManagerProvider, cardApiServiceProvider, featureCardConfigEntityMapperProvider, cardDetailEntityMapperProvider, playerEntityMapperProvider, ioDispatcherProvider, livePlayerPointsEntityMapperProvider);
  }

  public static CardNetworkDataSourceImpl newInstance(CardEndpointManager endpointManager,
      FeatureCardApiService cardApiService,
      FeatureCardConfigEntityMapper featureCardConfigEntityMapper,
      CardDetailEntityMapper cardDetailEntityMapper,
      FeatureCardPlayerEntityMapper playerEntityMapper, CoroutineDispatcher ioDispatcher,
      LivePlayerPointsEntityMapper livePlayerPointsEntityMapper) {
    // A plain constructor call with no checks, so a null argument reaches
    // CardNetworkDataSourceImpl unchanged.
    return new CardNetworkDataSourceImpl(endpointManager, cardApiService, featureCardConfigEntityMapper, cardDetailEntityMapper, playerEntityMapper, ioDispatcher, livePlayerPointsEntityMapper);
  }
}
