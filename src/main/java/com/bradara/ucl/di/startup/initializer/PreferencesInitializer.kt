/*
 * Sets the stored language and migrates stored preferences to newer formats when the app starts.
 * After injection it initialises locale preferences and saves the current language. It then checks
 * each legacy key in the migration helper's SharedPreferences by the type of its value. Values
 * still in the old type are rewritten and values already in the new type are left alone, so repeat
 * runs change nothing. Other startup steps list it as a dependency, so it runs before them.
 */
package com.bradara.ucl.di.startup.initializer

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.edit
import androidx.startup.Initializer
import com.bradara.android.core.data.AppPreferences
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.helper.PreferencesMigrationHelper
import javax.inject.Inject
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PreferencesInitializer: Initializer<Unit> {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var preferencesMigrationHelper: PreferencesMigrationHelper

    @SuppressLint("ApplySharedPref", "EnsureInitializerMetadata")
    @OptIn(ExperimentalSerializationApi::class)
    override fun create(applicationContext: Context) {
        InitializerEntryPoint.getEntryPoint(applicationContext).injectPreferences(this)

        LocalePreferences.init(applicationContext)
        appPreferences.setLanguage(LanguageHelper.getCurrentLanguageString())

        val sharedPref = preferencesMigrationHelper.sharedPreferences
        val teamPref = preferencesMigrationHelper.teamsPreferences

        if (sharedPref.contains("PREF_FAVOURITE_TEAM")) {
            // The read result is unused; it serves as a type probe, since SharedPreferences throws
            // ClassCastException when the key holds a plain String rather than a set.
            try {
                val favouriteTeam =
                    sharedPref.getStringSet("PREF_FAVOURITE_TEAM", emptySet())
            } catch (e: ClassCastException) {
                // Old single-ID format: a stored "123" becomes the set {"123"}, and the team
                // preferences are migrated as well.
                val migratedTeamID: String? =
                    sharedPref.getString("PREF_FAVOURITE_TEAM", null)
                val editor = sharedPref.edit()
                editor.putStringSet("PREF_FAVOURITE_TEAM", setOf(migratedTeamID))
                editor.apply()
                PreferencesMigrationHelper.migrateTeamPreferences(teamPref)
            }
        }

        // Same probe and rewrite for the women's favourite team, again migrating the same team
        // preferences.
        if (sharedPref.contains("PREF_FAVOURITE_TEAM_WOMEN")) {
            try {
                val favouriteTeamWomen =
                    sharedPref.getStringSet("PREF_FAVOURITE_TEAM_WOMEN", emptySet())
            } catch (e: ClassCastException) {
                val migratedTeamID: String? =
                    sharedPref.getString("PREF_FAVOURITE_TEAM_WOMEN", null)
                val editor = sharedPref.edit()
                editor.putStringSet("PREF_FAVOURITE_TEAM_WOMEN", setOf(migratedTeamID))
                editor.apply()
                PreferencesMigrationHelper.migrateTeamPreferences(teamPref)
            }
        }

        // A Boolean here, whether true or false, is replaced by the set {"MALE"}; once the value
        // is a set, this check fails on later runs.
        if(sharedPref.contains("PREF_FIRST_START") && sharedPref.all["PREF_FIRST_START"] is Boolean){
            val editor = sharedPref.edit()
            editor.putStringSet("PREF_FIRST_START", setOf("MALE"))
            editor.apply()
        }

        val onBoardingKey = "PREF_EVENT_COMPANION_ONBOARDING_DONE"
        val onBoardingExists = sharedPref.contains(onBoardingKey)

        // as? Boolean gives null for an already converted String, so the block runs only on the
        // old Boolean form: true becomes the JSON {"18":["2021"]}, and false removes the key.
        val prefValue = sharedPref.all[onBoardingKey] as? Boolean

        if (onBoardingExists && prefValue != null){
            if(prefValue){
                sharedPref.edit {
                    val data = mapOf("18" to listOf("2021"))
                    putString(onBoardingKey, Json.encodeToString(data))
                }
            } else {
                sharedPref.edit {
                    remove(onBoardingKey)
                }
            }
        }

        val manuallySelectedCityKey = "PREF_EVENT_COMPANION_MANUAL_SELECTED_CITY"
        if(sharedPref.contains(manuallySelectedCityKey)) {
            sharedPref.edit {
                remove(manuallySelectedCityKey)
            }
        }

        // The inner map is stored as an encoded JSON string inside the outer map
        fun mapCompetitionToCity(competitionId: String, city: String): String{
            // Example: competition "18" and city C give {"18":"{\"2021\":\"C\"}"}.
            val data = mapOf("2021" to city)
            return Json.encodeToString(mapOf(competitionId to Json.encodeToString(data)))
        }
        val manuallySelectedCity = "PREF_ECO_MANUAL_ACTIVE_CITY"

        sharedPref.getString(manuallySelectedCity,null)?.let { savedCity ->
            val filteredCity = runCatching {
                // Unparseable JSON or non-string values fail inside runCatching and give an empty
                // map; null entries are dropped before the key check.
                JsonSerializer.json.decodeFromString<Map<String, String?>>(savedCity).filterNullValues()
            }.getOrNull() ?: emptyMap()
            // Only the old flat city object, with non-null id and cityNameENG, is rewritten; the
            // new form decodes to just the key "18", so it is skipped on later runs.
            if (filteredCity.keys.containsAll(listOf("id", "cityNameENG"))){
                sharedPref.edit {
                    putString(manuallySelectedCity, mapCompetitionToCity("18", savedCity))
                }
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
