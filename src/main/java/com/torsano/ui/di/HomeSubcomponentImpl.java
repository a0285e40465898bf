/*
 * Wires the home screen's dependencies. A home repository built from the parent's home API
 * provider feeds a home use case, and both, plus a default value, are cached per instance.
 */
package com.torsano.ui.di;

import com.torsano.data.repository.home.HomeRepositoryFactory;
import com.torsano.domain.usecases.home.GetHomeUseCaseFactory;
import com.torsano.ui.DefaultProvider;
import com.torsano.ui.di.compose.home.HomeDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeSubcomponentImpl implements HomeDependencies {
  public final Provider homeUseCase;

  public final Provider defaultProvider;

  public HomeSubcomponentImpl(DaggerStorytellerComponent component) {
    // Kept local because only the use case factory needs it, and the DoubleCheck wrapper makes the
    // use case reuse one repository instance.
    Provider homeRepositoryProvider = DoubleCheck
        .provider(Providers.asDaggerProvider(new HomeRepositoryFactory(component.homeApiProvider)));
    this.homeUseCase = DoubleCheck
        .provider(Providers.asDaggerProvider(new GetHomeUseCaseFactory(homeRepositoryProvider)));
    this.defaultProvider = DoubleCheck.provider(Providers.asDaggerProvider(DefaultProvider.INSTANCE));
  }

}
