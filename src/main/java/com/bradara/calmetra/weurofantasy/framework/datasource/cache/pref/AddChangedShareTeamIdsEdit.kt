/*
 * Stores the set of changed share-team ids under shareTeamChangedGameDayId, which is the key that
 * mapChangedShareTeamIds later decodes.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes [changedTeamIds] into [preferences] as JSON.
 */
internal fun DataStoreManagerImpl.addChangedShareTeamIdsEdit(
    changedTeamIds: Set<String>,
    preferences: MutablePreferences,
) {
    // Replaces any earlier set instead of merging with it.
    preferences[shareTeamChangedGameDayId] = dataSerializer.toJson(changedTeamIds)
}
