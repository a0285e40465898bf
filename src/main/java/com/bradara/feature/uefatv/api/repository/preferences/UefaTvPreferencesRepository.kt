package com.bradara.feature.uefatv.api.repository.preferences

import com.bradara.feature.uefatv.api.data.preferences.UefaTvPreferencesLocalDataSource

/**
 * Holds the local data source as a public property; this class adds no behaviour of its own.
 */
class UefaTvPreferencesRepository(val localDataSource: UefaTvPreferencesLocalDataSource)
