package com.bradara.calmetra.uclfantasy.business.data

import kotlinx.coroutines.flow.Flow

/**
 * The ids of shared teams that changed since their share graphic was made.
 */
interface ShareTeamPrefManager {
    val changedShareTeamIds: Flow<Set<String>?>
    suspend fun addChangedShareTeamIds(changedIds: Set<String>)
    suspend fun removeChangedShareTeamIds(changedId: String)
    suspend fun removeAllChangedShareTeamIds()
}
