/*
 * Assembles MatchesViewModel from fixture and game-day interactors, a fixture-to-card mapper, the
 * Store and a kebab-menu data use case. create keeps the five providers. get reads each one again
 * and forwards the results through newInstance, which is also the direct route when the objects
 * are already at hand.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays;
import com.bradara.calmetra.uclfantasy.business.interactor.GetKebabMenuDataUseCase;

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
public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<GetFixtures> getFixturesProvider;

  private final Provider<GetGameDays> getGameDaysProvider;

  // This is the same FixturesToMatchesCard type that HomeMatchesViewModel_Factory uses, but here
  // it is passed third instead of last, following the newInstance call order.
  private final Provider<FixturesToMatchesCard> uiMapperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider;

  private MatchesViewModel_Factory(Provider<GetFixtures> getFixturesProvider,
      Provider<GetGameDays> getGameDaysProvider, Provider<FixturesToMatchesCard> uiMapperProvider,
      Provider<Store> storeProvider,
      Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider) {
    this.getFixturesProvider = getFixturesProvider;
    this.getGameDaysProvider = getGameDaysProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.storeProvider = storeProvider;
    this.getKebabMenuDataUseCaseProvider = getKebabMenuDataUseCaseProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Each get draws a new value from every provider, so repeated calls produce separate view
    // models whose shared parts depend only on how the providers are bound.
    return newInstance(getFixturesProvider.get(), getGameDaysProvider.get(), uiMapperProvider.get(), storeProvider.get(), getKebabMenuDataUseCaseProvider.get());
  }

  public static MatchesViewModel_Factory create(Provider<GetFixtures> getFixturesProvider,
      Provider<GetGameDays> getGameDaysProvider, Provider<FixturesToMatchesCard> uiMapperProvider,
      Provider<Store> storeProvider,
      Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider) {
    return new MatchesViewModel_Factory(getFixturesProvider, getGameDaysProvider, uiMapperProvider, storeProvider, getKebabMenuDataUseCaseProvider);
  }

  // The argument order differs from HomeMatchesViewModel_Factory.newInstance: there is no
  // PreferenceManager or page state here, and the mapper comes before Store.
  public static MatchesViewModel newInstance(GetFixtures getFixtures, GetGameDays getGameDays,
      FixturesToMatchesCard uiMapper, Store store,
      GetKebabMenuDataUseCase getKebabMenuDataUseCase) {
    return new MatchesViewModel(getFixtures, getGameDays, uiMapper, store, getKebabMenuDataUseCase);
  }
}
