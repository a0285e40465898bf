/*
 * Edit step that serializes the given string set with impl.dataSerializer and writes it under
 * shareTeamChangedGameDayId, overwriting the previous value.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.MutablePreferences

internal class RemoveChangedShareTeamIdsEdit(
  private val impl: DataStoreManagerImpl,
  private val set: Set<String>
) {

  suspend operator fun invoke(
    preferences: MutablePreferences
  ) {
    preferences[impl.shareTeamChangedGameDayId] = impl.dataSerializer.toJson(set)
  }
}
