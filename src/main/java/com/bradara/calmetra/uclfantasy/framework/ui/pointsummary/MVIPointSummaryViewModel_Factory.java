/*
 * Builds MVIPointSummaryViewModel instances for Dagger from three providers: the point summary
 * interactor, the store and the game state. create captures the providers. Each get call asks
 * every provider for a value and passes the three values to newInstance, which calls the
 * constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetPointSummary;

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
    "rawtypes"
})
public final class MVIPointSummaryViewModel_Factory implements Factory<MVIPointSummaryViewModel> {
  private final Provider<GetPointSummary> getPointSummaryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GameState> gameStateProvider;

  private MVIPointSummaryViewModel_Factory(Provider<GetPointSummary> getPointSummaryProvider,
      Provider<Store> storeProvider, Provider<GameState> gameStateProvider) {
    this.getPointSummaryProvider = getPointSummaryProvider;
    this.storeProvider = storeProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public MVIPointSummaryViewModel get() {
    // Arguments are fetched in constructor order; each get yields a new view model, while whether
    // the dependencies are shared depends on their providers' scopes.
    return newInstance(getPointSummaryProvider.get(), storeProvider.get(), gameStateProvider.get());
  }

  public static MVIPointSummaryViewModel_Factory create(
      Provider<GetPointSummary> getPointSummaryProvider, Provider<Store> storeProvider,
      Provider<GameState> gameStateProvider) {
    return new MVIPointSummaryViewModel_Factory(getPointSummaryProvider, storeProvider, gameStateProvider);
  }

  // Public and static, so the constructor can be called with values already in hand instead of
  // going through the providers.
  public static MVIPointSummaryViewModel newInstance(GetPointSummary getPointSummary, Store store,
      GameState gameState) {
    return new MVIPointSummaryViewModel(getPointSummary, store, gameState);
  }
}
