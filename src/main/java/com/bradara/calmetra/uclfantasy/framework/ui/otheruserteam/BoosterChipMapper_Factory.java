/*
 * Dagger factory for BoosterChipMapper, whose constructor takes no arguments. create returns one
 * shared factory kept in a holder class, while get and newInstance build a new mapper on every
 * call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BoosterChipMapper_Factory implements Factory<BoosterChipMapper> {
  @Override
  public BoosterChipMapper get() {
    return newInstance();
  }

  public static BoosterChipMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BoosterChipMapper newInstance() {
    return new BoosterChipMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first loaded, which the JVM does once and thread-safely.
     */
    private static final BoosterChipMapper_Factory INSTANCE = new BoosterChipMapper_Factory();

    public static BoosterChipMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
