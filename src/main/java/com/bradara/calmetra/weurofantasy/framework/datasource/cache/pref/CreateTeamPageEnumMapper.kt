/*
 * Maps the stored page-name string back to its CreateTeamPageNameEnum constant.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences

import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum

/**
 * The name must match exactly and is case-sensitive, so absent or renamed values give null.
 */
internal fun DataStoreManagerImpl.mapCreateTeamPageEnum(preferences: Preferences): CreateTeamPageNameEnum? =
    CreateTeamPageNameEnum.entries.firstOrNull { preferences[createTeamPageNameEnumKey] == it.name }
