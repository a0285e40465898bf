/*
 * Exposes whether a LandeLia entry is stored and lets callers clear it.
 */
package com.bradara.feature.core.preferences.data

interface LandeLiaPreferences {
    val hasLandeLia: Boolean

    fun clearLandeLia()
}
