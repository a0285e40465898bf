/*
 * Creates TeamDataSourceImpl objects for Dagger by holding one Provider for each constructor
 * argument. The graph calls create once with the six providers. After that it calls get whenever a
 * TeamDataSourceImpl is needed. get takes one value from every provider and passes them to
 * newInstance, which calls the constructor directly. Because newInstance uses new, every get call
 * returns a separate TeamDataSourceImpl. Any sharing of the service, DAO, store or dispatcher
 * comes from the providers, not from this class.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network;

import com.bradara.calmetra.uclfantasy.business.EndpointManager;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TeamEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.TeamService;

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
public final class TeamDataSourceImpl_Factory implements Factory<TeamDataSourceImpl> {
  // Providers are stored instead of resolved values, so no dependency is fetched until get runs.
  // Building the factory therefore never triggers creation of the network service, DAO or other
  // collaborators.
  private final Provider<TeamService> teamServiceProvider;

  private final Provider<TeamDao> teamDaoProvider;

  private final Provider<TeamEntityMapper> teamEntityMapperProvider;

  private final Provider<Store> storeProvider;

  // Whatever this provider returns becomes the ioDispatcher constructor argument. Which dispatcher
  // that is depends on the graph's binding, not on this class.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  // Private so that instances come only through create, which keeps the provider order in one
  // place.
  private TeamDataSourceImpl_Factory(Provider<TeamService> teamServiceProvider,
      Provider<TeamDao> teamDaoProvider, Provider<TeamEntityMapper> teamEntityMapperProvider,
      Provider<Store> storeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    this.teamServiceProvider = teamServiceProvider;
    this.teamDaoProvider = teamDaoProvider;
    this.teamEntityMapperProvider = teamEntityMapperProvider;
    this.storeProvider = storeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  @Override
  public TeamDataSourceImpl get() {
    // The providers are queried left to right, from team service to endpoint manager, so any work
    // done while resolving them happens in that order on each call.
    return newInstance(teamServiceProvider.get(), teamDaoProvider.get(), teamEntityMapperProvider.get(), storeProvider.get(), ioDispatcherProvider.get(), endpointManagerProvider.get());
  }

  // The parameter order here must match the constructor order that newInstance expects.
  public static TeamDataSourceImpl_Factory create(Provider<TeamService> teamServiceProvider,
      Provider<TeamDao> teamDaoProvider, Provider<TeamEntityMapper> teamEntityMapperProvider,
      Provider<Store> storeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    return new TeamDataSourceImpl_Factory(teamServiceProvider, teamDaoProvider, teamEntityMapperProvider, storeProvider, ioDispatcherProvider, endpointManagerProvider);
  }

  // Builds the data source from ready-made dependencies without touching any provider, so it can
  // be used where the six objects are already in hand.
  public static TeamDataSourceImpl newInstance(TeamService teamService, TeamDao teamDao,
      TeamEntityMapper teamEntityMapper, Store store, CoroutineDispatcher ioDispatcher,
      EndpointManager endpointManager) {
    return new TeamDataSourceImpl(teamService, teamDao, teamEntityMapper, store, ioDispatcher, endpointManager);
  }
}
