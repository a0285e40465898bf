/*
 * Streams the saved create-team page as an enum, recomputed on every preferences emission, and
 * emits null for missing or unrecognised names.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun DataStoreManagerImpl.createTeamPageEnumFlow(
    preferencesFlow: Flow<Preferences>,
): Flow<CreateTeamPageNameEnum?> = preferencesFlow.map { mapCreateTeamPageEnum(it) }
