package com.bradara.calmetra.quizcore.core.di.modules

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * What the app gives the quiz module: a preferences store under a given name.
 */
internal interface AppModule {
    fun getDataStore(datastoreName: String): DataStore<Preferences>
}
