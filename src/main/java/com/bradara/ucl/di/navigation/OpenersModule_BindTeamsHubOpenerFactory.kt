/*
 * Dagger Factory for the binding of TeamsHubOpenerImpl to TeamsHubOpener. Its static
 * bindTeamsHubOpener receives the implementation and returns Preconditions.b applied to it, typed
 * as the interface.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.ucl.di.openers.TeamsHubOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindTeamsHubOpenerFactory : Factory<TeamsHubOpener> {
  override fun `get`(): TeamsHubOpener = throw NullPointerException()


  companion object {
    // @JvmStatic lets Java callers reach this as a static method of the factory class, not only
    // through the companion.
    @JvmStatic
    fun bindTeamsHubOpener(teamsHubOpenerImpl: TeamsHubOpenerImpl): TeamsHubOpener =
        Preconditions.b(teamsHubOpenerImpl)
  }
}
