/*
 * Dagger Factory for the binding of LandeLiaOpenerImpl to LandeLiaOpener. Its static
 * bindLandeLiaOpener receives the implementation and returns Preconditions.b applied to it, typed
 * as the interface.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.ucl.di.openers.LandeLiaOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindLandeLiaOpenerFactory : Factory<LandeLiaOpener> {
  override fun `get`(): LandeLiaOpener = throw NullPointerException()


  companion object {
    // @JvmStatic lets Java callers reach this as a static method of the factory class, not only
    // through the companion.
    @JvmStatic
    fun bindLandeLiaOpener(landeLiaOpenerImpl: LandeLiaOpenerImpl): LandeLiaOpener =
        Preconditions.b(landeLiaOpenerImpl)
  }
}
