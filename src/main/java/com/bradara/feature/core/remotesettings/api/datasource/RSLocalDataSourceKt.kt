/*
 * Declares a Context extension that exposes one preferences DataStore file named rs_datastore,
 * created lazily by the property delegate.
 */
package com.bradara.feature.core.remotesettings.api.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.rsDataStore: DataStore<Preferences> by preferencesDataStore(name = "rs_datastore")
