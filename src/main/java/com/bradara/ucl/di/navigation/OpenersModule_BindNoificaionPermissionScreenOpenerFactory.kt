/*
 * Dagger factory binding NoificaionPermissionScreenOpenerImpl as
 * NotificaionPermissionScreenOpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.NotificaionPermissionScreenOpener
import com.bradara.ucl.di.openers.NoificaionPermissionScreenOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindNoificaionPermissionScreenOpenerFactory :
  Factory<NotificaionPermissionScreenOpener> {
  /**
   * Throws NullPointerException every time it is called.
   */
  override fun get(): NotificaionPermissionScreenOpener = throw NullPointerException()

  companion object {
    // The method is named bindNotificationPermissionScreenOpener, while the factory and both types
    // use other spellings. Callers must use each name exactly as written.
    @JvmStatic
    fun bindNotificationPermissionScreenOpener(noificaionPermissionScreenOpenerImpl:
        NoificaionPermissionScreenOpenerImpl): NotificaionPermissionScreenOpener {
        Preconditions.b(noificaionPermissionScreenOpenerImpl)
        // Returns the received impl, typed as the interface.
        return noificaionPermissionScreenOpenerImpl
    }
  }
}
