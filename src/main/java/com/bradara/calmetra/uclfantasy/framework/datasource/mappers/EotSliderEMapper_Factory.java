/*
 * Supplies EotSliderEMapper objects for Dagger with no dependencies, returning one shared factory
 * from create while each get builds a new mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EotSliderEMapper_Factory implements Factory<EotSliderEMapper> {
  @Override
  public EotSliderEMapper get() {
    return newInstance();
  }

  public static EotSliderEMapper_Factory create() {
    // The same stateless factory is returned every time.
    return InstanceHolder.INSTANCE;
  }

  public static EotSliderEMapper newInstance() {
    return new EotSliderEMapper();
  }

  /**
   * The JVM builds INSTANCE once, when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static final EotSliderEMapper_Factory INSTANCE = new EotSliderEMapper_Factory();

    private InstanceHolder() {}
  }
}
