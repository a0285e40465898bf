package com.bradara.feature.core.utils

import android.content.SharedPreferences

import com.bradara.feature.core.utils.serialization.JsonSerializer

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The whole map is stored as one JSON object under prefsKey and rewritten on each call. apply()
 * writes to disk asynchronously.
 */
fun SharedPreferences.putBooleanInMap(prefsKey: String, valueKey: String, value: Boolean) {
    // Get the existing JSON string from SharedPreferences
    val jsonString = getString(prefsKey, null)

    // Deserialize the JSON string to a MutableMap or initialize an empty one
    val booleanMap: MutableMap<String, Boolean> = if (jsonString != null) {
        // An existing value that is not a JSON object of string to boolean throws here.
        JsonSerializer.json
            .decodeFromString<HashMap<String, Boolean>>(jsonString)
    } else {
        mutableMapOf()
    }
    // Add or update the value
    booleanMap[valueKey] = value

    edit()
        .putString(
            prefsKey,
            Json.encodeToString(
                MapSerializer(String.serializer(), Boolean.serializer()),
                booleanMap
            ),
        )
        .apply()
}

/**
 * Retrieve a map of booleans from this [SharedPreferences]
 */
fun SharedPreferences.getBooleanMap(prefsKey: String): Map<String, Boolean> {

    // Retrieve the existing JSON string from SharedPreferences
    val jsonString = getString(prefsKey, null)

    // Deserialize the JSON string to a Map
    return jsonString?.let {
        // A missing key gives an empty map. A malformed value throws.
        JsonSerializer.json
            .decodeFromString(
                MapSerializer(String.serializer(), Boolean.serializer()),
                jsonString
            )
    } ?: emptyMap()
}
