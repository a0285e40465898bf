/*
 * Dagger factory binding GDPROpenerImpl as GDPROpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.ucl.di.openers.GDPROpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindGDPROpenerFactory : Factory<GDPROpener> {
  /**
   * Throws NullPointerException whenever called.
   */
  override fun get(): GDPROpener = throw NullPointerException()

  companion object {
    // Static for Java callers via @JvmStatic. It takes the impl and returns it typed as
    // GDPROpener.
    @JvmStatic
    fun bindGDPROpener(gDPROpener: GDPROpenerImpl): GDPROpener {
        Preconditions.b(gDPROpener)
        // The parameter gDPROpener holds the impl, despite its interface-like name.
        return gDPROpener
    }
  }
}
