/*
 * Stores Dice auth credentials on disk as Moshi JSON strings in a Preferences DataStore, with one
 * entry per guest flag. The write and read methods derive the key the same way, so a value saved
 * for one flag is only read back with that same flag.
 */
package com.bradara.feature.uefatv.api.data.auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.bradara.feature.uefatv.api.data.auth.model.AuthCredentialsModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The delegate is top-level, so every access through any Context uses one shared DataStore for
 * this file name.
 */
private val Context.authCredentialsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "auth-credentials"
)

class AuthCredentialsLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moshi: Moshi
) {
    val credentialsAdapter: JsonAdapter<AuthCredentialsModel> by lazy { moshi.adapter(AuthCredentialsModel::class.java) }

    internal suspend fun getAuthCredentials(isGuest: Boolean): AuthCredentialsModel? {
        // The key name is the text "true" or "false", so guest and signed-in credentials are kept
        // side by side.
        val preferencesKey = stringPreferencesKey(isGuest.toString())
        // first() takes the current snapshot only; a missing key yields null without parsing.
        return context.authCredentialsDataStore.data.map { preferences ->
            preferences[preferencesKey]
        }.first()?.let { credentialsAdapter.fromJson(it) }
    }


    internal suspend fun setAuthCredentials(isGuest: Boolean, authCredentialsModel: AuthCredentialsModel) {
        // The edit replaces any earlier JSON stored under the same flag's key.
        context.authCredentialsDataStore.edit { preferences ->
            preferences[stringPreferencesKey(isGuest.toString())] = credentialsAdapter.toJson(authCredentialsModel)
        }
    }
}
