/*
 * Assembles HomeMatchesViewModel from six collaborators: fixture and game-day interactors, the
 * preference manager, the Store, the page state and the fixture-to-card mapper, each taken from
 * its own Provider. create wraps the providers once. Every get then asks all six providers again
 * and passes the results to newInstance in constructor order. newInstance is the direct path for
 * callers that already hold the objects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class HomeMatchesViewModel_Factory implements Factory<HomeMatchesViewModel> {
  private final Provider<GetFixtures> getFixturesProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetGameDays> getGameDaysProvider;

  // MatchPageState also comes through a provider, so whether two view models share one page state
  // depends on how that provider is bound.
  private final Provider<MatchPageState> pageStateProvider;

  private final Provider<FixturesToMatchesCard> uiMapperProvider;

  private HomeMatchesViewModel_Factory(Provider<GetFixtures> getFixturesProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<GetGameDays> getGameDaysProvider, Provider<MatchPageState> pageStateProvider,
      Provider<FixturesToMatchesCard> uiMapperProvider) {
    this.getFixturesProvider = getFixturesProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.getGameDaysProvider = getGameDaysProvider;
    this.pageStateProvider = pageStateProvider;
    this.uiMapperProvider = uiMapperProvider;
  }

  @Override
  public HomeMatchesViewModel get() {
    // Arguments are resolved on every call, so any provider that creates new objects yields a
    // fresh set for each view model.
    return newInstance(getFixturesProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), getGameDaysProvider.get(), pageStateProvider.get(), uiMapperProvider.get());
  }

  public static HomeMatchesViewModel_Factory create(Provider<GetFixtures> getFixturesProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<GetGameDays> getGameDaysProvider, Provider<MatchPageState> pageStateProvider,
      Provider<FixturesToMatchesCard> uiMapperProvider) {
    return new HomeMatchesViewModel_Factory(getFixturesProvider, preferenceManagerProvider, storeProvider, getGameDaysProvider, pageStateProvider, uiMapperProvider);
  }

  // Calls the constructor directly with no provider lookup, for callers that already hold all six
  // objects.
  public static HomeMatchesViewModel newInstance(GetFixtures getFixtures,
      PreferenceManager preferenceManager, Store store, GetGameDays getGameDays,
      MatchPageState pageState, FixturesToMatchesCard uiMapper) {
    return new HomeMatchesViewModel(getFixtures, preferenceManager, store, getGameDays, pageState, uiMapper);
  }
}
