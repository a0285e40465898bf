/*
 * Stores event-companion state in SharedPreferences, mostly keyed by competition id, with values
 * kept as JSON strings or string sets. Each writer reads the current value, changes one entry, and
 * writes the whole value back with apply(). Pairs of methods share a key: getCity reads what
 * saveCity writes, isCityPreferred reads removeCities, getPostCount reads clearCity, hasSavedCity
 * reads removeCity, and the city/post-count lookups read savePostCount. Decoding goes through
 * JsonSerializer.json, while encoding uses the default Json instance. Several per-competition
 * values are also split by the season year that SeasonProvider returns.
 */
package com.bradara.feature.eventcompanion.data.local

import android.content.SharedPreferences
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.eventcompanion.PreferencesCityAndPostCount
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.utils.serialization.JsonSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import javax.inject.Inject

class DefaultEventCompanionPreferences @Inject constructor(
        private val sharedPreferences: SharedPreferences
) : EventCompanionPreferences {

    override fun getCities(competitionId: String): List<EventCompanionCity> {
        // The key is the prefix plus the competition id, so each competition has its own set. The
        // set is unordered, so the list order is not fixed. An entry that fails to decode throws.
        return sharedPreferences.getStringSet(PREF_ECO_ACTIVE_CITY + competitionId, hashSetOf())
            .orEmpty()
            .map { JsonSerializer.json.decodeFromString<EventCompanionCity>(it) }
            .toList()
    }

    override fun saveCities(competitionId: String, cities: List<EventCompanionCity>) {
        // Converting to a hash set collapses cities whose JSON is identical. The whole set for
        // this competition is replaced.
        val citiesStringified = cities
            .map { Json.encodeToString(it) }
            .toHashSet()

        sharedPreferences.edit().apply {
            putStringSet(PREF_ECO_ACTIVE_CITY + competitionId, citiesStringified)
            apply()
        }
    }

    override fun removeCities(competitionId: String) {
        // Adds the current season year to this competition's list under the fan-pass key;
        // isCityPreferred reads that list.
        val seasonYearId = SeasonProvider.getSeasonYear(competitionId)
        val eventsSkippedTargetedCard = sharedPreferences
            .getString(PREF_FAN_PASS_CREATION_DONE, null)
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, List<String>>>(it) }
            ?: mutableMapOf()
        // The set drops repeats, so ["2023"] plus "2023" stays ["2023"], while ["2023"] plus
        // "2024" becomes both years.
        val skippedIds = (eventsSkippedTargetedCard[competitionId].orEmpty() + seasonYearId).toSet()
        if (skippedIds.isNotEmpty()) {
            eventsSkippedTargetedCard[competitionId] = skippedIds.toList()
        } else {
            eventsSkippedTargetedCard.remove(competitionId)
        }
        val json = Json.encodeToString(eventsSkippedTargetedCard)
        sharedPreferences.edit().apply {
            putString(PREF_FAN_PASS_CREATION_DONE, json)
            apply()
        }
    }

    override fun getCity(competitionId: String): EventCompanionCity? {
        val seasonYearId = SeasonProvider.getSeasonYear(competitionId)
        val cityManuallySet = sharedPreferences
            .getString(PREF_ECO_MANUAL_ACTIVE_CITY, null)
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, String>>(it) }
            ?: emptyMap()
        // The value is a nested layout: the competition entry is itself a JSON string holding a
        // map from season year to city JSON.
        val cityForTheYear = cityManuallySet[competitionId]
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, String>>(it) }
            ?: emptyMap()
        // A stored literal "null" string counts as no city, as does a missing season or
        // competition.
        return cityForTheYear[seasonYearId]?.takeIf { it != "null" }?.let {
            JsonSerializer.json.decodeFromString<EventCompanionCity>(it)
        }
    }

    // Stored as competitionId -> JSON map of seasonYearId -> city JSON
    override fun saveCity(city: EventCompanionCity, competitionId: String) {
        val seasonYearId = SeasonProvider.getSeasonYear(competitionId)
        val cityManuallySet = sharedPreferences
            .getString(PREF_ECO_MANUAL_ACTIVE_CITY, null)
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, String>>(it) }
            ?: mutableMapOf()
        val cityForTheYear = cityManuallySet[competitionId]
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, String>>(it) }
            ?: mutableMapOf()
        // The inner map is encoded back to a string before it goes into the outer map. For
        // competition "c1" in season "2024", the result is {"c1":"{\"2024\":\"<city json>\"}"},
        // and other seasons and competitions are kept.
        cityForTheYear[seasonYearId] = Json.encodeToString(city)
        cityManuallySet[competitionId] = Json.encodeToString(cityForTheYear)
        val json = Json.encodeToString(cityManuallySet)
        sharedPreferences.edit().apply {
            putString(PREF_ECO_MANUAL_ACTIVE_CITY, json)
            apply()
        }
    }

    override fun isCityPreferred(competitionId: String): Boolean {
        val seasonYearId = SeasonProvider.getSeasonYear(competitionId)
        val eventsAsked = sharedPreferences
            .getString(PREF_FAN_PASS_CREATION_DONE, null)
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, List<String>>>(it) }
            ?: emptyMap()
        val eventIds = eventsAsked[competitionId]
        // This is true only when the current season year is in the list that removeCities wrote
        // for this competition.
        return eventIds != null && eventIds.contains(seasonYearId)
    }

    override fun clearCity(competitionId: String) {
        val eventsSkippedTargetedCard = sharedPreferences
            .getString(PREF_EVENT_SKIPPED_TARGETED_CARD, null)
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, Int>>(it) }
            ?: mutableMapOf()

        // The counter starts at 1 when the entry is absent and otherwise goes up by one, so
        // missing becomes 1 and 1 becomes 2. getPostCount reads it.
        eventsSkippedTargetedCard[competitionId] = eventsSkippedTargetedCard[competitionId]?.plus(1) ?: 1

        val json = Json.encodeToString(eventsSkippedTargetedCard)

        sharedPreferences.edit().apply {
            putString(PREF_EVENT_SKIPPED_TARGETED_CARD, json)
            apply()
        }
    }

    override fun getPostCount(competitionId: String): Int {
        val eventsSkippedTargetedCard = sharedPreferences
            .getString(PREF_EVENT_SKIPPED_TARGETED_CARD, null)
            ?.let { JsonSerializer.json.decodeFromString<HashMap<String, Int>>(it) }
            ?: emptyMap()
        // This returns 0 when the key was never written or the competition has no entry.
        return eventsSkippedTargetedCard[competitionId] ?: 0
    }

    override fun removeCity(competitionId: String) {
        // The set from getStringSet is copied into a new mutable set because Android does not
        // allow changing the returned instance.
        val seenLanguageDialog = sharedPreferences
            .getStringSet(PREF_EC_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG, emptySet())
            .orEmpty()
            .toMutableSet()

        seenLanguageDialog.add(competitionId)

        sharedPreferences.edit().apply {
            putStringSet(PREF_EC_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG, seenLanguageDialog)
            apply()
        }
    }

    /**
     * This becomes true after removeCity has been called for this competition id.
     */
    override fun hasSavedCity(competitionId: String): Boolean =
        sharedPreferences
            .getStringSet(PREF_EC_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG, emptySet())
            .orEmpty()
            .contains(competitionId)

    override fun savePostCount(postCount: Int, cityId: String) {
        val storedData = getLatestCityAndPostCounts().toMutableSet()
        // The entry is matched by cityId alone because the old entry has a different postsCount.
        // This leaves at most one entry per city: saving 5 and then 8 for "x" keeps only 8.
        val existingEntry = storedData.find { it.cityId == cityId }
        existingEntry?.let { storedData.remove(it) }
        storedData.add(PreferencesCityAndPostCount(cityId = cityId, postsCount = postCount))

        val stringSet = storedData.map { Json.encodeToString(it) }.toSet()
        sharedPreferences.edit().apply {
            putStringSet(PREF_EC_LATEST_CITY_AND_POST_COUNT, stringSet)
            apply()
        }
    }

    /**
     * This reads the whole stored set. The order is not fixed, and an entry that fails to decode
     * throws.
     */
    fun getLatestCityAndPostCounts(): List<PreferencesCityAndPostCount> {
        val storedData = sharedPreferences.getStringSet(PREF_EC_LATEST_CITY_AND_POST_COUNT, emptySet()).orEmpty()
        return storedData.map { JsonSerializer.json.decodeFromString<PreferencesCityAndPostCount>(it) }.toList()
    }

    override fun getCityAndPostCount(cityId: String): PreferencesCityAndPostCount? {
        // This returns null when no entry for the city has been saved.
        return getLatestCityAndPostCounts().find { it.cityId == cityId }
    }

    /**
     * These strings are the stored key names, so renaming one leaves data saved under the old name
     * unread.
     */
    companion object {
        private const val PREF_ECO_ACTIVE_CITY = "PREF_ECO_ACTIVE_CITY"
        private const val PREF_EC_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG = "PREF_EC_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG"
        private const val PREF_ECO_MANUAL_ACTIVE_CITY = "PREF_ECO_MANUAL_ACTIVE_CITY"
        private const val PREF_FAN_PASS_CREATION_DONE = "PREF_FAN_PASS_CREATION_DONE"
        private const val PREF_EVENT_SKIPPED_TARGETED_CARD = "PREF_EVENT_SKIPPED_TARGETED_CARD"
        private const val PREF_EC_LATEST_CITY_AND_POST_COUNT = "PREF_EC_LATEST_CITY_AND_POST_COUNT"
    }
}
