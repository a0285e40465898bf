/*
 * Edit step that sets the transferPoTipShownKey flag to true, which the matching collector then
 * reads as shown.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.MutablePreferences

internal class MarkTransferPoTipShownEdit(
  private val impl: DataStoreManagerImpl
) {

  suspend operator fun invoke(
    preferences: MutablePreferences
  ) {

    preferences[impl.transferPoTipShownKey] = true
  }
}
