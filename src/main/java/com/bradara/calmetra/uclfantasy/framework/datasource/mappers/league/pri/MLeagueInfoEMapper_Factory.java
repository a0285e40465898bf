/*
 * Supplies MLeagueInfoEMapper instances to Dagger via a single shared factory; each get call
 * delegates to newInstance and returns a newly constructed mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MLeagueInfoEMapper_Factory implements Factory<MLeagueInfoEMapper> {
  @Override
  public MLeagueInfoEMapper get() {
    return newInstance();
  }

  public static MLeagueInfoEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MLeagueInfoEMapper newInstance() {
    return new MLeagueInfoEMapper();
  }

  // Holder idiom: INSTANCE is initialised when this class is first loaded, which happens on the
  // first create call.
  public static final class InstanceHolder {
    static final MLeagueInfoEMapper_Factory INSTANCE = new MLeagueInfoEMapper_Factory();

    private InstanceHolder() {}
  }
}
