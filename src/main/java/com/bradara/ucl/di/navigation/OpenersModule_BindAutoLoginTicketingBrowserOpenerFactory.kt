/*
 * Dagger factory that binds AutoLoginTicketingBrowserOpenerImpl as
 * AutoLoginTicketingBrowserOpener, with no construction of its own.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.ucl.di.openers.AutoLoginTicketingBrowserOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindAutoLoginTicketingBrowserOpenerFactory :
  Factory<AutoLoginTicketingBrowserOpener> {
  /**
   * Every call throws NullPointerException, so this factory yields nothing through get.
   */
  override fun get(): AutoLoginTicketingBrowserOpener = throw NullPointerException()

  companion object {
    // @JvmStatic lets Java code call this as a static method on the factory class rather than
    // through Companion.
    @JvmStatic
    fun bindAutoLoginTicketingBrowserOpener(autoLoginTicketingBrowserOpener:
        AutoLoginTicketingBrowserOpenerImpl): AutoLoginTicketingBrowserOpener {
        Preconditions.b(autoLoginTicketingBrowserOpener)
        // Returns the argument it was given, only typed as the interface.
        return autoLoginTicketingBrowserOpener
    }
  }
}
