/*
 * Creates a new UserAttributeStore on each get call, handing it the Context that the held instance
 * factory returns when get runs.
 */
package com.torsano.device.userattibutes;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class UserAttributesStoreFactory implements Factory<UserAttributeStore> {
  public final InstanceFactory<Context> contextInstance;

  public UserAttributesStoreFactory(InstanceFactory<Context> contextInstance) {
    this.contextInstance = contextInstance;
  }

  @Override
  public UserAttributeStore get() {
    return new UserAttributeStore(contextInstance.get());
  }
}
