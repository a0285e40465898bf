package com.bradara.ucl.helper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.bradara.feature.core.configuration.BuildVariantProvider
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserInput
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

/**
 * Starts the Storyteller SDK for the app. Holds the application context, remote settings,
 * competition fallbacks and build variant as constructor dependencies.
 */
class StorytellerInitializer @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val rsRepository: RSRepository,
    private val competitionFallbacks: ICompetitionFallbacks,
    val buildVariantProvider: BuildVariantProvider
) {

    /**
     * Starts the SDK with the API key of the manifest's meta-data (the name the Storyteller
     * content data source reads too) and the app's Storyteller user id. Without a key the SDK is
     * not started.
     */
    fun initializeStoryteller() {
        val apiKey = applicationContext.packageManager
            .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(API_KEY_META_DATA) ?: return
        Storyteller.initialize(apiKey, StorytellerUserInput(externalId = userId()))
    }

    /**
     * The SDK needs a non-empty user id (it goes into request paths): a random id made on the
     * first start and kept in the app's preferences, so it stays the same across starts.
     */
    private fun userId(): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        return preferences.getString(PREF_STORYTELLER_USER_ID, null)
            ?: UUID.randomUUID().toString().also { id ->
                preferences.edit { putString(PREF_STORYTELLER_USER_ID, id) }
            }
    }

    private companion object {
        const val API_KEY_META_DATA = "com.bradara.feature.storyteller.api.API_KEY"
        const val PREF_STORYTELLER_USER_ID = "PREF_STORYTELLER_USER_ID"
    }
}
