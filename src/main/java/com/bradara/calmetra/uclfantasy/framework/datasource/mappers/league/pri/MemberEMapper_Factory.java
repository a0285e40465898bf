/*
 * Hands Dagger new MemberEMapper objects from one shared factory; nothing is cached, so get and
 * newInstance each return a distinct instance.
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
public final class MemberEMapper_Factory implements Factory<MemberEMapper> {
  @Override
  public MemberEMapper get() {
    return newInstance();
  }

  // Repeated calls return the same factory, built lazily on first use of the holder class.
  public static MemberEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberEMapper newInstance() {
    return new MemberEMapper();
  }

  public static final class InstanceHolder {
    static final MemberEMapper_Factory INSTANCE = new MemberEMapper_Factory();

    private InstanceHolder() {}
  }
}
