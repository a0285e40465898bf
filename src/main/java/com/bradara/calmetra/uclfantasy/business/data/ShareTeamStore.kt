package com.bradara.calmetra.uclfantasy.business.data

import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamData

/**
 * The share-team graphics already made, keyed by "mdId_aspectRatio"; get gives null for a key
 * that holds none.
 */
interface ShareTeamStore {
    suspend fun add(id: String, data: ShareTeamData)
    suspend fun clear()
    suspend fun get(id: String): ShareTeamData?
}
