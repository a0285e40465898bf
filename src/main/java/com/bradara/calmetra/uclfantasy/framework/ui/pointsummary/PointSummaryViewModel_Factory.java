/*
 * Creates PointSummaryViewModel instances with their three constructor arguments. create wraps the
 * providers in a factory. Each get() then draws a GetPointSummary, a Store and a PreferenceManager
 * from those providers in that order and hands them to newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetPointSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointSummaryViewModel_Factory implements Factory<PointSummaryViewModel> {
  private final Provider<GetPointSummary> getPointSummaryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PointSummaryViewModel_Factory(Provider<GetPointSummary> getPointSummaryProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.getPointSummaryProvider = getPointSummaryProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PointSummaryViewModel get() {
    // Provider order matches the constructor's parameter order. A new view model is built on every
    // call, since nothing is cached here.
    return newInstance(getPointSummaryProvider.get(), storeProvider.get(), preferenceManagerProvider.get());
  }

  public static PointSummaryViewModel_Factory create(
      Provider<GetPointSummary> getPointSummaryProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PointSummaryViewModel_Factory(getPointSummaryProvider, storeProvider, preferenceManagerProvider);
  }

  /**
   * Usable without providers when the caller already holds all three dependencies; it does no
   * checks of its own on the arguments.
   */
  public static PointSummaryViewModel newInstance(GetPointSummary getPointSummary, Store store,
      PreferenceManager preferenceManager) {
    return new PointSummaryViewModel(getPointSummary, store, preferenceManager);
  }
}
