/*
 * Dagger factory binding StatsHubOpenerImpl as StatsHubOpener from the stats hub package.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.ucl.di.openers.StatsHubOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindStatsHubOpenerFactory : Factory<StatsHubOpener> {
  /**
   * Throws NullPointerException unconditionally.
   */
  override fun get(): StatsHubOpener = throw NullPointerException()

  companion object {
    @JvmStatic
    fun bindStatsHubOpener(statsHubOpenerImpl: StatsHubOpenerImpl): StatsHubOpener {
        // Unlike the other bind methods in this document, nothing is passed to Preconditions
        // before the argument is returned.
        return statsHubOpenerImpl
    }
  }
}
