/*
 * Dagger factory binding MoreMenuOpenerImpl as MoreMenuOpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.ucl.di.openers.MoreMenuOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindMoreMenuOpenerFactory : Factory<MoreMenuOpener> {
  /**
   * Throws NullPointerException on every invocation, building nothing.
   */
  override fun get(): MoreMenuOpener = throw NullPointerException()

  companion object {
    @JvmStatic
    fun bindMoreMenuOpener(moreMenuOpenerImpl: MoreMenuOpenerImpl): MoreMenuOpener {
        // Preconditions.b receives the impl before the same reference is returned as
        // MoreMenuOpener.
        Preconditions.b(moreMenuOpenerImpl)
        return moreMenuOpenerImpl
    }
  }
}
