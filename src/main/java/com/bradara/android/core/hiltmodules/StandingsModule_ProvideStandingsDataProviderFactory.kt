/*
 * Provides StandingsDataProvider through Dagger's Factory interface. newInstance builds a
 * StandingsDataProviderImpl from the application, match polling service, competition switcher and
 * remote settings repository, passing them in constructor order.
 */
package com.bradara.android.core.hiltmodules

import android.app.Application
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.data.provider.StandingsDataProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StandingsModule_ProvideStandingsDataProviderFactory : Factory<StandingsDataProvider> {
  override fun get(): StandingsDataProvider {
    throw NullPointerException()
  }

  companion object {
    /**
     * Returns the concrete StandingsDataProviderImpl type, so callers get it without a cast. Each
     * call creates a new instance.
     */
    @JvmStatic
    fun newInstance(
      application: Application,
      matchPollingService: MatchPollingService,
      competitionSwitcher: CompetitionSwitcher,
      rsRepository: RSRepository
    ): StandingsDataProviderImpl {
      return StandingsDataProviderImpl(application, matchPollingService, competitionSwitcher, rsRepository)
    }
  }
}
