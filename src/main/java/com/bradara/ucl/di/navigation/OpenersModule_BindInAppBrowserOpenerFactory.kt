/*
 * Dagger factory binding InAppBrowserOpenerImpl as InAppBrowserOpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.ucl.di.InAppBrowserOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * OpenersImpl also takes this impl directly and keeps it as its inAppBrowserOpener.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindInAppBrowserOpenerFactory :
  Factory<InAppBrowserOpener> {
  /**
   * Always throws NullPointerException.
   */
  override fun get(): InAppBrowserOpener = throw NullPointerException()

  companion object {
    @JvmStatic
    fun bindInAppBrowserOpener(inAppBrowserOpenerImpl: InAppBrowserOpenerImpl): InAppBrowserOpener {
        Preconditions.b(inAppBrowserOpenerImpl)
        // Returns the very instance received, now typed as the interface.
        return inAppBrowserOpenerImpl
    }
  }
}
