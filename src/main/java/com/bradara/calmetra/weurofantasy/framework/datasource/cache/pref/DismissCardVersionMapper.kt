/*
 * Looks up one card's stored version in a JSON map of card keys kept under
 * dismissibleCardVisibility.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

internal fun DataStoreManagerImpl.mapDismissCardVersion(
    preferences: Preferences,
    dismissibleKey: String,
): String {
    val serialised = preferences[dismissibleCardVisibility]
    val map = serialised?.let { HashMap<String, String>(dataSerializer.fromJson(it, stringMapType)) }
    // A missing map or a missing key both give an empty string.
    return map?.get(dismissibleKey).orEmpty()
}
