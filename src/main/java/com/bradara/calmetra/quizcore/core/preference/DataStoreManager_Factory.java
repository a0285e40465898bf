/*
 * Supplies DataStoreManager objects for Dagger. Because there are no dependencies, create always
 * returns the one shared factory held by InstanceHolder.
 */
package com.bradara.calmetra.quizcore.core.preference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataStoreManager_Factory implements Factory<DataStoreManager> {
  @Override
  public DataStoreManager get() {
    // A new DataStoreManager is built on each get call, so any sharing must come from scoping
    // outside this factory.
    return newInstance();
  }

  public static DataStoreManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataStoreManager newInstance() {
    return new DataStoreManager();
  }

  public static final class InstanceHolder {
    static final DataStoreManager_Factory INSTANCE = new DataStoreManager_Factory();

    private InstanceHolder() {}
  }
}
