package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * - No `catch` on upstream.
 * - `map` decodes per-key value, returns `""` when absent.
 */
internal fun DataStoreManagerImpl.dismissCardVersionFlow(
    preferencesFlow: Flow<Preferences>,
    dismissibleKey: String,
): Flow<String> = preferencesFlow.map { mapDismissCardVersion(it, dismissibleKey) }
