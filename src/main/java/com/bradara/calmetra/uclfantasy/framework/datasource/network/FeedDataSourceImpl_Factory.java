/*
 * Builds FeedDataSourceImpl, the widest of these factories, from fifteen dependencies: a
 * FeedService, a PreferenceManager, a FixtureDataSource, an EndpointManager, a Store, a coroutine
 * dispatcher and nine entity mappers. create() only records one Provider per dependency. get()
 * resolves them all in order and hands the values to newInstance(), which calls the constructor.
 * If the SeasonStatsEMapper provider is backed by SeasonStatsEMapper_Factory, resolving it asks
 * for a Store as well, so one get() here can set off nested resolutions.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network;

import com.bradara.calmetra.uclfantasy.business.EndpointManager;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.source.FixtureDataSource;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.CompositionEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.MatchDetailsEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.POTMPlayerEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.domestic_form.DomesticFormEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score.LiveScoreEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.player_points.LivePlayerPointsEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_recap.SeasonRecapMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_stats.SeasonStatsEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService;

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
public final class FeedDataSourceImpl_Factory implements Factory<FeedDataSourceImpl> {
  private final Provider<FeedService> feedServiceProvider;

  // The field and the constructor parameter are named dataStoreManager, yet they hold a
  // PreferenceManager; it must be passed in this position whatever the name suggests.
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  // Another data source is injected into this one, so FeedDataSourceImpl receives the fixture
  // source as a dependency rather than building it.
  private final Provider<FixtureDataSource> fixtureDataSourceProvider;

  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  private final Provider<CompositionEntityMapper> compositionEntityMapperProvider;

  private final Provider<LiveScoreEntityMapper> liveScoreEntityMapperProvider;

  // The same mapper type is also injected into CardNetworkDataSourceImpl, so both data sources
  // depend on the LivePlayerPointsEntityMapper class.
  private final Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider;

  private final Provider<MatchDetailsEntityMapper> matchDetailsEntityMapperProvider;

  private final Provider<DomesticFormEMapper> domesticFormEMapperProvider;

  // This is the same Store type that SeasonStatsEMapper_Factory passes to its mapper, so this data
  // source and that mapper can reach one Store if the binding is shared.
  private final Provider<Store> storeProvider;

  // The dispatcher is the eleventh constructor argument; the field, create(), get() and
  // newInstance() lists must stay aligned with that order.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SeasonStatsEMapper> seasonStatsEMapperProvider;

  private final Provider<POTMPlayerEMapper> potmPlayerEMapperProvider;

  // Uses the general EndpointManager, the same type the auth data source takes, not the
  // CardEndpointManager used for cards.
  private final Provider<EndpointManager> endpointManagerProvider;

  // The last of the fifteen dependencies, placed after the endpoint manager in every parameter
  // list.
  private final Provider<SeasonRecapMapper> seasonRecapMapperProvider;

  private FeedDataSourceImpl_Factory(Provider<FeedService> feedServiceProvider,
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider,
      Provider<LiveScoreEntityMapper> liveScoreEntityMapperProvider,
      Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider,
      Provider<MatchDetailsEntityMapper> matchDetailsEntityMapperProvider,
      Provider<DomesticFormEMapper> domesticFormEMapperProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SeasonStatsEMapper> seasonStatsEMapperProvider,
      Provider<POTMPlayerEMapper> potmPlayerEMapperProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<SeasonRecapMapper> seasonRecapMapperProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.fixtureDataSourceProvider = fixtureDataSourceProvider;
    this.fixtureEntityMapperProvider = fixtureEntityMapperProvider;
    this.compositionEntityMapperProvider = compositionEntityMapperProvider;
    this.liveScoreEntityMapperProvider = liveScoreEntityMapperProvider;
    this.livePlayerPointsEntityMapperProvider = livePlayerPointsEntityMapperProvider;
    this.matchDetailsEntityMapperProvider = matchDetailsEntityMapperProvider;
    this.domesticFormEMapperProvider = domesticFormEMapperProvider;
    this.storeProvider = storeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.seasonStatsEMapperProvider = seasonStatsEMapperProvider;
    this.potmPlayerEMapperProvider = potmPlayerEMapperProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.seasonRecapMapperProvider = seasonRecapMapperProvider;
  }

  @Override
  public FeedDataSourceImpl get() {
    // All fifteen providers are resolved on each call, left to right; an exception from any
    // provider stops the rest, and no data source is created.
    return newInstance(feedServiceProvider.get(), dataStoreManagerProvider.get(), fixtureDataSourceProvider.get(), fixtureEntityMapperProvider.get(), compositionEntityMapperProvider.get(), liveScoreEntityMapperProvider.get(), livePlayerPointsEntityMapperProvider.get(), matchDetailsEntityMapperProvider.get(), domesticFormEMapperProvider.get(), storeProvider.get(), ioDispatcherProvider.get(), seasonStatsEMapperProvider.get(), potmPlayerEMapperProvider.get(), endpointManagerProvider.get(), seasonRecapMapperProvider.get());
  }

  public static FeedDataSourceImpl_Factory create(Provider<FeedService> feedServiceProvider,
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider,
      Provider<LiveScoreEntityMapper> liveScoreEntityMapperProvider,
      Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider,
      Provider<MatchDetailsEntityMapper> matchDetailsEntityMapperProvider,
      Provider<DomesticFormEMapper> domesticFormEMapperProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SeasonStatsEMapper> seasonStatsEMapperProvider,
      Provider<POTMPlayerEMapper> potmPlayerEMapperProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<SeasonRecapMapper> seasonRecapMapperProvider) {
    // Construction is deferred: storing only providers lets the factory exist before any of the
    // fifteen dependencies has been built.
    return new FeedDataSourceImpl_Factory(feedServiceProvider, dataStoreManagerProvider, fixtureDataSourceProvider, fixtureEntityMapperProvider, compositionEntityMapperProvider, liveScoreEntityMapperProvider, livePlayerPointsEntityMapperProvider, matchDetailsEntityMapperProvider, domesticFormEMapperProvider, storeProvider, ioDispatcherProvider, seasonStatsEMapperProvider, potmPlayerEMapperProvider, endpointManagerProvider, seasonRecapMapperProvider);
  }

  public static FeedDataSourceImpl newInstance(FeedService feedService,
      PreferenceManager dataStoreManager, FixtureDataSource fixtureDataSource,
      FixtureEntityMapper fixtureEntityMapper, CompositionEntityMapper compositionEntityMapper,
      LiveScoreEntityMapper liveScoreEntityMapper,
      LivePlayerPointsEntityMapper livePlayerPointsEntityMapper,
      MatchDetailsEntityMapper matchDetailsEntityMapper, DomesticFormEMapper domesticFormEMapper,
      Store store, CoroutineDispatcher ioDispatcher, SeasonStatsEMapper seasonStatsEMapper,
      POTMPlayerEMapper potmPlayerEMapper, EndpointManager endpointManager,
      SeasonRecapMapper seasonRecapMapper) {
    // A straight pass-through to the FeedDataSourceImpl constructor, in parameter order, with no
    // null checks or defaults.
    return new FeedDataSourceImpl(feedService, dataStoreManager, fixtureDataSource, fixtureEntityMapper, compositionEntityMapper, liveScoreEntityMapper, livePlayerPointsEntityMapper, matchDetailsEntityMapper, domesticFormEMapper, store, ioDispatcher, seasonStatsEMapper, potmPlayerEMapper, endpointManager, seasonRecapMapper);
  }
}
