/*
 * Provides StandingsUpdater through Dagger's Factory interface. newInstance wires a
 * StandingsUpdaterImpl to the given scope and rounds provider.
 */
package com.bradara.android.core.hiltmodules

import com.bradara.android.core.helper.RoundsProvider
import com.bradara.feature.standings.data.provider.StandingsUpdater
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StandingsModule_ProvideStandingsUpdaterFactory : Factory<StandingsUpdater> {
  override fun get(): StandingsUpdater {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun newInstance(
      coroutineScope: CoroutineScope,
      roundsProvider: RoundsProvider
    ): StandingsUpdaterImpl {
      // Each call creates a new StandingsBaseUpdater, so every updater owns its own pending task
      // and handler state.
      return StandingsUpdaterImpl(StandingsBaseUpdater(), coroutineScope, roundsProvider)
    }
  }
}
