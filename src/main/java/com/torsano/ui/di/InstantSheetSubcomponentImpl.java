/*
 * Builds the instant bottom sheet's dependency chain from the parent component. A service is built
 * over the bottom sheet API, a repository over that service and the platform, and an analytics use
 * case over the storage, interactions and daemon providers. Each link is created on first use and
 * then cached per instance.
 */
package com.torsano.ui.di;

import com.torsano.data.bottomsheet.BottomSheetFactory;
import com.torsano.domain.usecases.analytics.InteractionAnalyticsUsecasesFactory;
import com.torsano.remote.bottomsheet.BottomSheetServiceFactory;
import com.torsano.ui.di.compose.instantsheet.InstantSheetComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.HashMap;

public final class InstantSheetSubcomponentImpl implements InstantSheetComponent {
  public final Provider bottomSheetRepository;

  public final Provider analyticsUseCase;

  public final HashMap extras;

  public InstantSheetSubcomponentImpl(DaggerStorytellerComponent component, HashMap extras) {

    this.extras = extras;

    // The service provider has to exist before the repository factory that consumes it, which is
    // why it is built first.
    Provider restServiceProvider = DoubleCheck
        .provider(Providers.asDaggerProvider(new BottomSheetServiceFactory(component.bottomSheetApiProvider)));
    this.bottomSheetRepository = DoubleCheck.provider(Providers
        .asDaggerProvider(new BottomSheetFactory(restServiceProvider, component.platformProvider)));
    this.analyticsUseCase = DoubleCheck
        .provider(Providers.asDaggerProvider(new InteractionAnalyticsUsecasesFactory(component.storageDataProvider,
            component.interactionsRepositoryProvider, component.daemonProvider)));
  }
}
