/*
 * Decodes the JSON stored under shareTeamChangedGameDayId back into a string set, as the read side
 * of addChangedShareTeamIdsEdit, with ChangedShareTeamIdsType supplying the element type.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

internal fun DataStoreManagerImpl.mapChangedShareTeamIds(preferences: Preferences): Set<String> =
    dataSerializer.fromJson(
        preferences[shareTeamChangedGameDayId],
        ChangedShareTeamIdsType().type,
    ) ?: emptySet()
