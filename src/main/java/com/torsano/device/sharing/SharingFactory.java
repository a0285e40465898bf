/*
 * Builds a ShareManager from four suppliers held in its fields: a Context, a BaseLogger, a
 * DataUseCase and a DataScope. Each get call reads every supplier at that moment and constructs a
 * new ShareManager.
 */
package com.torsano.device.sharing;

import android.content.Context;

import com.torsano.data.DataScope;
import com.torsano.data.platform.BaseLogger;
import com.torsano.domain.usecases.data.DataUseCase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SharingFactory implements Factory<ShareManager> {
  public final Factory<Context> contextProvider;

  public final Provider<BaseLogger> platformProvider;

  public final dagger.internal.Provider<DataUseCase> dataUseCaseProvider;

  public final InstanceFactory<DataScope> appDataInstance;

  public SharingFactory(
      InstanceFactory<Context> contextProvider, dagger.internal.Provider<BaseLogger> platformProvider,
      dagger.internal.Provider<DataUseCase> dataUseCaseProvider, InstanceFactory<DataScope> appDataInstance) {
    this.contextProvider = contextProvider;
    this.platformProvider = platformProvider;
    this.dataUseCaseProvider = dataUseCaseProvider;
    this.appDataInstance = appDataInstance;
  }

  @Override
  public ShareManager get() {
    // Java evaluates these get calls left to right, in the same order as the ShareManager
    // constructor's parameters.
    return new ShareManager(contextProvider.get(), platformProvider.get(), dataUseCaseProvider.get(), appDataInstance.get());
  }
}
