/*
 * Builds MVITransferHistoryViewModel instances for Dagger. create stores two providers, and each
 * get call pulls a GetTransferSummary and a Store from them and passes both to newInstance.
 * Whether those dependencies are shared across view models depends on how their providers are
 * bound, not on this class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetTransferSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVITransferHistoryViewModel_Factory implements Factory<MVITransferHistoryViewModel> {
  private final Provider<GetTransferSummary> getTransferSummaryProvider;

  private final Provider<Store> storeProvider;

  private MVITransferHistoryViewModel_Factory(
      Provider<GetTransferSummary> getTransferSummaryProvider, Provider<Store> storeProvider) {
    this.getTransferSummaryProvider = getTransferSummaryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MVITransferHistoryViewModel get() {
    return newInstance(getTransferSummaryProvider.get(), storeProvider.get());
  }

  public static MVITransferHistoryViewModel_Factory create(
      Provider<GetTransferSummary> getTransferSummaryProvider, Provider<Store> storeProvider) {
    return new MVITransferHistoryViewModel_Factory(getTransferSummaryProvider, storeProvider);
  }

  /**
   * Static so a component can call the constructor directly with ready instances, without holding
   * providers.
   */
  public static MVITransferHistoryViewModel newInstance(GetTransferSummary getTransferSummary,
      Store store) {
    return new MVITransferHistoryViewModel(getTransferSummary, store);
  }
}
