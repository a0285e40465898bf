/*
 * Persists consent data in the app's default SharedPreferences. saveConsentData stores the raw
 * JSON and the consent string under fixed keys, and stores each "int" or "string" metadata entry
 * under its own name as a top-level key. getConsentData reads the two strings back, and
 * getMetadataValue reads one metadata key. resetConsentManagementData parses the stored JSON again
 * to find which metadata keys to delete. Every method logs and swallows exceptions, so callers see
 * null values or no change instead of an error.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import androidx.annotation.Keep

import kotlin.Pair

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int

@Keep
class CMPUserPreferencesServiceImpl(context: Context) : CMPUserPreferencesService {

    /**
     * The default preferences file can be shared with other code, so metadata names sit beside
     * unrelated keys.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val TAG = "CMPUserPrefsService"
    }

    /**
     * The pair is ordered (json, consentString). Either one is null when it was never saved, and
     * both are null if a read throws, such as when a key holds a non-string value.
     */
    override fun getConsentData(): Pair<String?, String?> {
        return try {
            prefs.getString("consentJson", null) to prefs.getString("consentString", null)
        } catch (e: Exception) {
            Log.e(TAG, "Error retrieving consent data", e)
            null to null
        }
    }

    override fun getMetadataValue(key: String): Any? {
        var result: Any? = null
        try {
            if (prefs.contains(key)) {
                // The stored type is unknown: try int, then string, then boolean.
                try {
                    // getInt on a key that holds another type throws ClassCastException, which
                    // moves on to the string attempt.
                    prefs.getInt(key, -1).takeIf { prefs.contains(key) }?.let { result = it }
                } catch (e: ClassCastException) {
                    try {
                        result = prefs.getString(key, null)
                    } catch (e1: ClassCastException) {
                        try {
                            prefs.getBoolean(key, false).takeIf { prefs.contains(key) }?.let { result = it }
                        } catch (e2: ClassCastException) {
                            // Value has a type not handled here; result stays null.
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error retrieving metadata value for key: $key", e)
        }
        return result
    }

    override fun resetConsentManagementData() {
        try {
            // This removes only the keys written by saveConsentData; other keys in the default
            // preferences file are kept.
            val editor = prefs.edit()
            // Metadata key names are known only from the stored JSON. If that JSON is absent, only
            // the two fixed keys are removed. If it fails to parse, the failure is logged and the
            // fixed keys are still removed.
            prefs.getString("consentJson", null)?.let { stored ->
                runCatching {
                    Json.parseToJsonElement(stored).jsonObject["metadata"]?.jsonArray?.forEach { element ->
                        val metadataEntry = element.jsonObject
                        val type = metadataEntry["type"]?.jsonPrimitive?.content
                        if (type == "int" || type == "string") {
                            metadataEntry["name"]?.jsonPrimitive?.content?.let { editor.remove(it) }
                        }
                    }
                }.onFailure { Log.e(TAG, "Error reading stored metadata keys", it) }
            }
            // All removals are queued on one editor and committed together.
            editor.remove("consentJson").remove("consentString").apply()
        } catch (e: Exception) {
            Log.e(TAG, "Error clearing consent data", e)
        }
    }

    override fun saveConsentData(json: String, consentString: String) {
        try {
            // Parsing happens before the editor exists, so malformed JSON throws and nothing is
            // written.
            val jsonObj = Json.parseToJsonElement(json).jsonObject
            val editor = prefs.edit()

            editor.putString("consentJson", json)
            editor.putString("consentString", consentString)

            // For example, {"name":"lang","type":"string","value":"en"} stores "en" under the key
            // "lang". Entries without a name, or with any other type, are skipped.
            jsonObj["metadata"]?.jsonArray?.forEach { element ->
                val metadataEntry = element.jsonObject
                val name = metadataEntry["name"]?.jsonPrimitive?.content ?: return@forEach
                val type = metadataEntry["type"]?.jsonPrimitive?.content
                val value = metadataEntry["value"]?.jsonPrimitive

                when (type) {
                    "int" -> value?.int?.let { editor.putInt(name, it) }
                    "string" -> value?.content?.let { editor.putString(name, it) }
                    else -> {}
                }
            }

            editor.apply()
        } catch (e: Exception) {
            Log.e(TAG, "Error saving consent data", e)
        }
    }
}
