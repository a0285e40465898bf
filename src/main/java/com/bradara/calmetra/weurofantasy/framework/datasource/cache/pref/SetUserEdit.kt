/*
 * Edit step that writes an already serialized user string under usersKey, replacing any value
 * stored there before.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.MutablePreferences

internal class SetUserEdit(
  private val userStringify: String,
  private val impl: DataStoreManagerImpl
) {
  suspend operator fun invoke(
    preferences: MutablePreferences
  ) {

    preferences[impl.usersKey] = userStringify
  }
}
