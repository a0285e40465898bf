package com.torsano.data.storage

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.edit
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.entities.StorytellerEnvironment

/**
 * The SDK's settings in one preferences file, "StorytellerPrefs". Keys start with
 * "StorytellerPrefs.PREFS_KEY_", as ApiKeyInterceptor and the debug tools read them directly;
 * the captions choice is kept under "CLIP_SUBTITLE_ENABLED". It is also the [UserService]: the user the
 * app set (Storyteller.setUser) is kept here for the requests.
 */
class PreferenceStorage(context: Context) : PreferenceService, UserService {
    val sharedPreferences: Lazy<SharedPreferences> = lazy {
        context.applicationContext.getSharedPreferences("StorytellerPrefs", Context.MODE_PRIVATE)
    }

    /** The user's own choices (captions), in the same file. */
    val userPrefs: SharedPreferences
        get() = sharedPreferences.value

    /** The environment the manifest names; production until loadEnvironmentFromMetadata reads it. */
    private var metadataEnvironment: StorytellerEnvironment = StorytellerEnvironment.PRODUCTION

    var apiKey: String?
        get() = sharedPreferences.value.getString(KEY_API_KEY, null)
        set(value) = sharedPreferences.value.edit { putString(KEY_API_KEY, value) }

    /** The external id of the app's user, as the app last set it. */
    var externalUserId: String?
        get() = sharedPreferences.value.getString(KEY_USER_ID, null)
        set(value) = sharedPreferences.value.edit { putString(KEY_USER_ID, value) }

    override fun userId(): String? = externalUserId

    /** The API knows a user's session by the same external id (the clip requests send it as userId). */
    override fun getSessionId(): String? = externalUserId

    /**
     * Reads the "StorytellerEnvironment" metadata of the application. A missing or unknown value
     * leaves production.
     */
    fun loadEnvironmentFromMetadata(context: Context, logger: BaseLogger) {
        val value = try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("StorytellerEnvironment")
        } catch (e: PackageManager.NameNotFoundException) {
            logger.warn("Application info not found", "Storyteller", e)
            null
        }
        metadataEnvironment = StorytellerEnvironment.entries.firstOrNull { it.serializedValue == value }
            ?: StorytellerEnvironment.PRODUCTION
    }

    fun defaultEnvironment(): StorytellerEnvironment = metadataEnvironment

    fun isOnboarded(): Boolean = sharedPreferences.value.getBoolean(KEY_ONBOARDING_SHOWN, false)

    /** The story player's instructions were shown and closed (OnboardingActivity's start button). */
    fun setOnboarded() = sharedPreferences.value.edit { putBoolean(KEY_ONBOARDING_SHOWN, true) }

    fun isSubtitleEnabled(): Boolean = userPrefs.getBoolean(KEY_SUBTITLE_ENABLED, false)

    fun setSubtitleEnabled(enabled: Boolean) = userPrefs.edit { putBoolean(KEY_SUBTITLE_ENABLED, enabled) }

    private companion object {
        const val KEY_API_KEY = "StorytellerPrefs.PREFS_KEY_API_KEY"
        const val KEY_USER_ID = "StorytellerPrefs.PREFS_KEY_USER_ID"
        const val KEY_ONBOARDING_SHOWN = "StorytellerPrefs.PREFS_KEY_ONBOARDING_SHOWN"
        const val KEY_SUBTITLE_ENABLED = "CLIP_SUBTITLE_ENABLED"
    }
}
