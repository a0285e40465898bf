/*
 * Builds LeagueDataSourceImpl for Dagger from fourteen providers: create wraps the providers, get
 * pulls one value from each, and newInstance passes them to the constructor. The factory keeps no
 * instance of its own, so each get call constructs a new data source and asks every provider
 * again; whether those providers hand back shared objects is up to them. The parameter order runs
 * from the data store manager first to the endpoint manager last, and it is the same in the
 * constructor, create, get and newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource;

import com.bradara.calmetra.uclfantasy.business.EndpointManager;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard.LeaderboardItemEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard.PrivateLeaderboardEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard.PublicLeaderBoardEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.LeagueInfoEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri.PrivateLeagueEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.privatedetail.LeagueStatsEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pub.PublicLeagueEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.settings.LeagueSettingMemberEMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.LeagueService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeagueDataSourceImpl_Factory implements Factory<LeagueDataSourceImpl> {
  /**
   * One provider per constructor parameter of LeagueDataSourceImpl, held in that parameter order;
   * none is read until get runs.
   */
  private final Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;

  private final Provider<LeagueService> leagueServiceProvider;

  private final Provider<PrivateLeagueEMapper> privateLeagueEMapperProvider;

  private final Provider<PublicLeagueEMapper> publicLeagueEMapperProvider;

  /**
   * Provides the business-layer Store, the same type PlayerStatsDataSourceImpl_Factory takes;
   * whether both data sources receive one shared Store depends on the provider bound to it.
   */
  private final Provider<Store> storeProvider;

  /**
   * Supplies the CoroutineDispatcher the data source receives as ioDispatcher; the factory does
   * not decide which dispatcher that is.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PublicLeaderBoardEMapper> publicLeaderBoardEMapperProvider;

  /**
   * The field is spelled with LeaderBoard while its type is PrivateLeaderboardEMapper; only the
   * type decides which binding fills it, and that type is distinct from PublicLeaderBoardEMapper
   * above.
   */
  private final Provider<PrivateLeaderboardEMapper> privateLeaderBoardEMapperProvider;

  private final Provider<LeagueSettingMemberEMapper> leagueSettingMemberEMapperProvider;

  private final Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider;

  private final Provider<LeagueInfoEMapper> leagueInfoEMapperProvider;

  private final Provider<DataSerializer> dataSerializerProvider;

  private final Provider<LeagueStatsEMapper> leagueStatsEMapperProvider;

  /**
   * This parameter is last in every list, so adding a dependency means extending the constructor,
   * create, get and newInstance together to keep the four orders aligned.
   */
  private final Provider<EndpointManager> endpointManagerProvider;

  /**
   * Private, so factories come only through create; it just stores the references and calls no
   * provider, so no dependency is resolved or validated here.
   */
  private LeagueDataSourceImpl_Factory(Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<LeagueService> leagueServiceProvider,
      Provider<PrivateLeagueEMapper> privateLeagueEMapperProvider,
      Provider<PublicLeagueEMapper> publicLeagueEMapperProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PublicLeaderBoardEMapper> publicLeaderBoardEMapperProvider,
      Provider<PrivateLeaderboardEMapper> privateLeaderBoardEMapperProvider,
      Provider<LeagueSettingMemberEMapper> leagueSettingMemberEMapperProvider,
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider,
      Provider<LeagueInfoEMapper> leagueInfoEMapperProvider,
      Provider<DataSerializer> dataSerializerProvider,
      Provider<LeagueStatsEMapper> leagueStatsEMapperProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    this.dataStoreManagerImplProvider = dataStoreManagerImplProvider;
    this.leagueServiceProvider = leagueServiceProvider;
    this.privateLeagueEMapperProvider = privateLeagueEMapperProvider;
    this.publicLeagueEMapperProvider = publicLeagueEMapperProvider;
    this.storeProvider = storeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.publicLeaderBoardEMapperProvider = publicLeaderBoardEMapperProvider;
    this.privateLeaderBoardEMapperProvider = privateLeaderBoardEMapperProvider;
    this.leagueSettingMemberEMapperProvider = leagueSettingMemberEMapperProvider;
    this.leaderboardItemEMapperProvider = leaderboardItemEMapperProvider;
    this.leagueInfoEMapperProvider = leagueInfoEMapperProvider;
    this.dataSerializerProvider = dataSerializerProvider;
    this.leagueStatsEMapperProvider = leagueStatsEMapperProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  /**
   * Each call is independent: two calls give two LeagueDataSourceImpl objects, each built from
   * whatever the providers return at that moment.
   */
  @Override
  public LeagueDataSourceImpl get() {
    // Java evaluates the arguments left to right, so providers are read in constructor order; if
    // one throws, the rest are not read and no data source is built.
    return newInstance(dataStoreManagerImplProvider.get(), leagueServiceProvider.get(), privateLeagueEMapperProvider.get(), publicLeagueEMapperProvider.get(), storeProvider.get(), ioDispatcherProvider.get(), publicLeaderBoardEMapperProvider.get(), privateLeaderBoardEMapperProvider.get(), leagueSettingMemberEMapperProvider.get(), leaderboardItemEMapperProvider.get(), leagueInfoEMapperProvider.get(), dataSerializerProvider.get(), leagueStatsEMapperProvider.get(), endpointManagerProvider.get());
  }

  /**
   * Static entry point for wiring code; it returns a fresh factory each time and, like the
   * constructor, touches none of the providers.
   */
  public static LeagueDataSourceImpl_Factory create(
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<LeagueService> leagueServiceProvider,
      Provider<PrivateLeagueEMapper> privateLeagueEMapperProvider,
      Provider<PublicLeagueEMapper> publicLeagueEMapperProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PublicLeaderBoardEMapper> publicLeaderBoardEMapperProvider,
      Provider<PrivateLeaderboardEMapper> privateLeaderBoardEMapperProvider,
      Provider<LeagueSettingMemberEMapper> leagueSettingMemberEMapperProvider,
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider,
      Provider<LeagueInfoEMapper> leagueInfoEMapperProvider,
      Provider<DataSerializer> dataSerializerProvider,
      Provider<LeagueStatsEMapper> leagueStatsEMapperProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    return new LeagueDataSourceImpl_Factory(dataStoreManagerImplProvider, leagueServiceProvider, privateLeagueEMapperProvider, publicLeagueEMapperProvider, storeProvider, ioDispatcherProvider, publicLeaderBoardEMapperProvider, privateLeaderBoardEMapperProvider, leagueSettingMemberEMapperProvider, leaderboardItemEMapperProvider, leagueInfoEMapperProvider, dataSerializerProvider, leagueStatsEMapperProvider, endpointManagerProvider);
  }

  /**
   * Constructs the data source from ready instances, skipping providers; get delegates here so
   * both paths build it the same way, and no argument is checked for null first.
   */
  public static LeagueDataSourceImpl newInstance(DataStoreManagerImpl dataStoreManagerImpl,
      LeagueService leagueService, PrivateLeagueEMapper privateLeagueEMapper,
      PublicLeagueEMapper publicLeagueEMapper, Store store, CoroutineDispatcher ioDispatcher,
      PublicLeaderBoardEMapper publicLeaderBoardEMapper,
      PrivateLeaderboardEMapper privateLeaderBoardEMapper,
      LeagueSettingMemberEMapper leagueSettingMemberEMapper,
      LeaderboardItemEMapper leaderboardItemEMapper, LeagueInfoEMapper leagueInfoEMapper,
      DataSerializer dataSerializer, LeagueStatsEMapper leagueStatsEMapper,
      EndpointManager endpointManager) {
    return new LeagueDataSourceImpl(dataStoreManagerImpl, leagueService, privateLeagueEMapper, publicLeagueEMapper, store, ioDispatcher, publicLeaderBoardEMapper, privateLeaderBoardEMapper, leagueSettingMemberEMapper, leaderboardItemEMapper, leagueInfoEMapper, dataSerializer, leagueStatsEMapper, endpointManager);
  }
}
