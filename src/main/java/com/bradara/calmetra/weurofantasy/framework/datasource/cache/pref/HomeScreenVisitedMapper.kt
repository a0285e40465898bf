/*
 * Reports whether the home screen has been visited, and an unset flag counts as false.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

internal fun DataStoreManagerImpl.mapHomeScreenVisited(preferences: Preferences): Boolean =
    preferences[homeScreenVisited] ?: false
