/*
 * Holds the injected UefaTvPreferencesLocalDataSource as a public property and declares nothing
 * else.
 */
package com.bradara.feature.uefatv.api.repository.preferences

import com.bradara.feature.uefatv.api.data.preferences.UefaTvPreferencesLocalDataSource
import javax.inject.Inject

class UefaTvPreferencesRepository @Inject constructor(val localDataSource: UefaTvPreferencesLocalDataSource)
