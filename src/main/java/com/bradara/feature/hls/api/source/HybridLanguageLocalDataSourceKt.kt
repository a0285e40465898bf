/*
 * Declares a DataStore on Context that persists the nested translations map to translations.json.
 */
package com.bradara.feature.hls.api.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

internal val Context.translationsStore: DataStore<Map<String, Map<String, Map<String, String>>>> by dataStore("translations.json", RemoteTranslationsModelSerializer)
