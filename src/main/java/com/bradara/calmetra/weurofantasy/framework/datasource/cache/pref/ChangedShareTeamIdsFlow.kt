package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Decodes the stored JSON set of changed team ids, falling back to an empty set when absent.
 */
internal fun DataStoreManagerImpl.changedShareTeamIdsFlow(
    preferencesFlow: Flow<Preferences>,
): Flow<Set<String>> = preferencesFlow.map { mapChangedShareTeamIds(it) }
