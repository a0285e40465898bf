/*
 * Fetches media access rights from IMasApi on the IO dispatcher and keeps only records that pass
 * isValid. Any thrown failure becomes null or an empty map.
 */
package com.bradara.features.mas.repository

import com.bradara.feature.core.utils.joinListSafely
import com.bradara.features.mas.IMasApi
import com.bradara.features.mas.model.MediaAccessRights
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MasRepository @Inject constructor(
    private val api: IMasApi,
) {

    suspend fun loadAccessRightsById(
        id: String,
    ): MediaAccessRights? = withContext(Dispatchers.IO) {
        runCatching {
            api.fetchAccessRights(id)
        }
            .getOrNull()
            ?.firstOrNull(MediaAccessRights::isValid)
    }

    suspend fun loadAccessRightsByIds(
        ids: Set<String>,
    ): Map<String, MediaAccessRights> = withContext(Dispatchers.IO) {
        runCatching {
            // The id set is joined into a single request argument by joinListSafely.
            api.fetchAccessRights(ids.toList().joinListSafely())
        }
            .getOrNull()
            ?.filter(MediaAccessRights::isValid)
            ?.associateBy { it.mediaAssetId!! }
            .orEmpty()
    }
}
