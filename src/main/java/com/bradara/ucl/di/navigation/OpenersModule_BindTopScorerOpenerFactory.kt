/*
 * Dagger Factory for the binding of TopScorerOpenerImpl to TopScorerOpener. Its static
 * bindTopScorerOpener receives the implementation and returns Preconditions.b applied to it, typed
 * as the interface.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.di.openers.TopScorerOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindTopScorerOpenerFactory : Factory<TopScorerOpener> {
  override fun `get`(): TopScorerOpener = throw NullPointerException()


  companion object {
    // @JvmStatic lets Java callers reach this as a static method of the factory class, not only
    // through the companion.
    @JvmStatic
    fun bindTopScorerOpener(topScorerOpenerImpl: TopScorerOpenerImpl): TopScorerOpener =
        Preconditions.b(topScorerOpenerImpl)
  }
}
