/*
 * Dagger factory that creates a BottomSheetRepository from a BottomSheetPort and a BaseLogger,
 * fetching both from their providers on every get call.
 */
package com.torsano.data.bottomsheet;

import com.torsano.data.bottomsheet.ports.BottomSheetPort;
import com.torsano.data.platform.BaseLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BottomSheetFactory implements Factory {
  public final Provider port;

  /**
   * This field is held as the javax Provider type, and the Dagger internal Provider passed to the
   * constructor is assignable to it.
   */
  public final javax.inject.Provider platformInfo;

  public BottomSheetFactory(Provider port,
      Provider platformInfo) {
    this.port = port;
    this.platformInfo = platformInfo;
  }

  @Override
  public final Object get() {
    return new BottomSheetRepository((BottomSheetPort) port.get(), (BaseLogger) platformInfo.get());
  }
}
