/*
 * Turns each preferences snapshot into the stored cookie set, and emits null when no cookies are
 * saved.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun DataStoreManagerImpl.cookiesFlow(
    preferencesFlow: Flow<Preferences>,
): Flow<HashSet<String>?> = preferencesFlow.map { mapCookies(it) }
