/*
 * Builds TransferPointSummaryViewModel instances for Dagger from three providers: the transfer
 * summary use case, the store and the preference manager. get resolves each provider on every call
 * and passes the values, in that order, to newInstance. newInstance calls the constructor, so each
 * get call returns a new view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetTransferSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferPointSummaryViewModel_Factory implements Factory<TransferPointSummaryViewModel> {
  private final Provider<GetTransferSummary> getTransferSummaryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public TransferPointSummaryViewModel_Factory(
      Provider<GetTransferSummary> getTransferSummaryProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.getTransferSummaryProvider = getTransferSummaryProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public TransferPointSummaryViewModel get() {
    return newInstance(getTransferSummaryProvider.get(), storeProvider.get(), preferenceManagerProvider.get());
  }

  public static TransferPointSummaryViewModel_Factory create(
      Provider<GetTransferSummary> getTransferSummaryProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new TransferPointSummaryViewModel_Factory(getTransferSummaryProvider, storeProvider, preferenceManagerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without providers. Its
   * parameter order mirrors the constructor, so a constructor change must be repeated here, in get
   * and in create.
   */
  public static TransferPointSummaryViewModel newInstance(GetTransferSummary getTransferSummary,
      Store store, PreferenceManager preferenceManager) {
    return new TransferPointSummaryViewModel(getTransferSummary, store, preferenceManager);
  }
}
