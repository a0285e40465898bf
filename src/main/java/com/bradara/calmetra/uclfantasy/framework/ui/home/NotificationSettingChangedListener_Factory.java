/*
 * Dagger factory for NotificationSettingChangedListener, which takes no dependencies. create
 * returns one shared factory, yet each get or newInstance call builds a new listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingChangedListener_Factory implements Factory<NotificationSettingChangedListener> {
  @Override
  public NotificationSettingChangedListener get() {
    return newInstance();
  }

  public static NotificationSettingChangedListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSettingChangedListener newInstance() {
    return new NotificationSettingChangedListener();
  }

  /**
   * Holder class so that the shared factory is created when create first touches it, relying on
   * Java class initialization to make creation happen once across threads.
   */
  public static final class InstanceHolder {
    static final NotificationSettingChangedListener_Factory INSTANCE = new NotificationSettingChangedListener_Factory();

    private InstanceHolder() {
    }
  }
}
