/*
 * Creates a new FollowedCategoriesStore on each get call, passing it the Context that the held
 * instance factory returns at that moment.
 */
package com.torsano.device.userattibutes;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class UserAttributesFactory implements Factory<FollowedCategoriesStore> {
  public final InstanceFactory<Context> contextInstance;

  public UserAttributesFactory(InstanceFactory<Context> contextInstance) {
    this.contextInstance = contextInstance;
  }

  @Override
  public FollowedCategoriesStore get() {
    return new FollowedCategoriesStore(contextInstance.get());
  }
}
