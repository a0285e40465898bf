/*
 * Dagger factory that builds a new AdsCoordinator on each get call. It takes the
 * RequestPageAdUseCase from firstProvider and the RequestStoryAdUseCase from secondProvider;
 * swapping the two bindings makes the casts throw ClassCastException.
 */
package com.torsano.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.torsano.domain.usecases.data.RequestPageAdUseCase;
import com.torsano.domain.usecases.data.RequestStoryAdUseCase;

public final class PairFactory implements Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;

   public PairFactory(
        Provider firstProvider,
        Provider secondProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        RequestPageAdUseCase requestPageAdUseCase = (RequestPageAdUseCase)this.firstProvider.get();
        RequestStoryAdUseCase requestStoryAdUseCase = (RequestStoryAdUseCase)this.secondProvider.get();
        return (Object)(new AdsCoordinator(
          requestPageAdUseCase,
          requestStoryAdUseCase
        ));
    }
}
