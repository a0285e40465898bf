/*
 * Dagger factory that creates a new AdsPortImpl on each get call and needs no dependencies.
 */
package com.torsano.data.ads;

import dagger.internal.Factory;

public final class AdsPortFactory implements Factory {
  @Override
  public final Object get() {
    return new AdsPortImpl();
  }
}
