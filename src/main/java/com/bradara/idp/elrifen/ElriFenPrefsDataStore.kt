/*
 * Persists one tracking-consent flag in a Preferences DataStore and exposes it as a Flow for
 * reading and a suspend function for writing.
 */
package com.bradara.idp.elrifen

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object ElriFenPrefsDataStore {

    private val Context.dataStore by preferencesDataStore(name = "elrifen_prefs")

    private val trackingConsentKey = booleanPreferencesKey("elrifen_tracking_consent_granted")

    /**
     * Each preferences snapshot maps to a Boolean, and a missing key counts as false, so consent
     * reads as not granted until true is stored.
     */
    fun isTrackingConsentGranted(context: Context): Flow<Boolean> {
        return context.dataStore.data.map { prefs ->
            prefs[trackingConsentKey] == true
        }
    }

    suspend fun setTrackingConsent(context: Context, consent: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[trackingConsentKey] = consent
        }
    }
}
