/*
 * Persists one UefaLocationModel per competition as JSON in SharedPreferences, keyed by a fixed
 * prefix plus the competition id, and decodes it back on read.
 */
package com.bradara.android.core.data

import android.content.SharedPreferences
import com.bradara.android.core.api.location.UefaLocationModel
import com.bradara.feature.core.utils.serialization.JsonSerializer
import kotlinx.serialization.json.Json

internal class DefaultLocationPreferences(
    private val preferences: SharedPreferences,
) : LocationPreferences {
    override fun saveLocation(
        uefaLocationModel: UefaLocationModel,
        competitionId: String,
    ) {
        // Encoding uses the default Json instance while getLocation decodes with
        // JsonSerializer.json, so the two configurations must agree on the format.
        val locationString =
            Json.encodeToString(UefaLocationModel.serializer(), uefaLocationModel)
        preferences.edit().apply {
            // The key is prefix, underscore, id: competition "7" is stored under
            // "PREF_UEFA_LOCATION_7".
            putString(PREF_UEFA_LOCATION + "_$competitionId", locationString)
            apply()
        }
    }

    override fun getLocation(competitionId: String): UefaLocationModel? {
        val location: String? =
            preferences.getString(PREF_UEFA_LOCATION + "_$competitionId", null)
        // Returns null when nothing is stored for the id; a stored string that fails to decode
        // throws.
        return location?.let { JsonSerializer.json.decodeFromString(UefaLocationModel.serializer(), it) }
    }

    companion object {
        private const val PREF_UEFA_LOCATION = "PREF_UEFA_LOCATION"
    }
}
