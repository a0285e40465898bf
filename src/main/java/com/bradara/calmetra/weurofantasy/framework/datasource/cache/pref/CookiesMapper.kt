/*
 * Copies the stored cookies into a new HashSet, and an absent key gives null rather than an empty
 * set.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

internal fun DataStoreManagerImpl.mapCookies(preferences: Preferences): HashSet<String>? =
    preferences[cookiesKey]?.toHashSet()
