/*
 * Builds Preferences DataStore instances from the application context to satisfy the AppModule
 * contract.
 */
package com.bradara.calmetra.quizcore.core.di.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

internal class AppModuleImpl(private val appContext: Context) : AppModule {

    /**
     * Each call creates a new DataStore whose file, named after datastoreName, is resolved lazily
     * through produceFile.
     */
    override fun getDataStore(datastoreName: String): DataStore<Preferences> =

            PreferenceDataStoreFactory.create(
                    produceFile = { this.appContext.preferencesDataStoreFile(datastoreName) }
            )

}
