/*
 * Describes one city in the event companion data, parsed by a Moshi-generated adapter; phase,
 * round and map settings default to null when their keys are absent.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCompanionCityDefinition(
    val id: String,
    val name: Map<Language, String>,
    val lightImage: String?,
    val darkImage: String?,
    val selritiaTagName: String,
    val spectatorTagName: String,
    val cityNameENG: String,
    val letterCode: String,
    val stadiumTrackingNameMapping: Map<String, String>,
    val allowedPhases: List<String>? = null,
    val allowedRounds: List<String>? = null,
    val map: MapSettings? = null
) {
    // Falls back to the English name when the localized one is missing or empty
    val nameLocalized: String get() = name.getLocalized().let {
        // If the English entry is also absent, the result is an empty string, never null.
        if (!it.isNullOrEmpty()) it else (name[Language.EN] ?: "")
    }
}
