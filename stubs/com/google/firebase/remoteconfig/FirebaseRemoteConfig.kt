// Stand-in for Firebase Remote Config (firebase-config), which the registry does not serve: the
// config server is not reached, so the values are the in-app defaults (an XML resource of
// <entry><key/><value/></entry> pairs, as Remote Config reads them).
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = ConcurrentHashMap<String, String>()

    @Volatile
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads the defaults from an XML resource of the app. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = app.applicationContext.resources.getXml(resourceId)
        try {
            defaults.putAll(readDefaults(parser))
        } finally {
            parser.close()
        }
        return Tasks.forResult(null)
    }

    /** Fetching needs the server: nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** As Remote Config reads booleans: "1", "true", "t", "yes", "y" and "on" are true. */
    fun getBoolean(key: String): Boolean = defaults[key]?.lowercase() in TRUE_VALUES

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instances = ConcurrentHashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig =
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app) }

        private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
            val result = HashMap<String, String>()
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text.trim()
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) result[key!!] = value.orEmpty()
                        if (parser.name == "entry") {
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
            }
            return result
        }
    }
}

/** Firebase.remoteConfig: the default app's instance. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
