/*
 * Supplies GamerCardLeagueEMapper objects, one of the inputs GamerCardEntityMapper_Factory
 * resolves. The mapper needs no dependencies, so get() simply calls newInstance().
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GamerCardLeagueEMapper_Factory implements Factory<GamerCardLeagueEMapper> {
  @Override
  public GamerCardLeagueEMapper get() {
    return newInstance();
  }

  public static GamerCardLeagueEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GamerCardLeagueEMapper newInstance() {
    return new GamerCardLeagueEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when a create() call first loads InstanceHolder.
     */
    static final GamerCardLeagueEMapper_Factory INSTANCE = new GamerCardLeagueEMapper_Factory();

    private InstanceHolder() {}
  }
}
