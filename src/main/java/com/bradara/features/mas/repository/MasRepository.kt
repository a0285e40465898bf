package com.bradara.features.mas.repository

import com.bradara.feature.core.utils.joinListSafely
import com.bradara.features.mas.IMasApi
import com.bradara.features.mas.model.MediaAccessRights
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MasRepository(
    private val api: IMasApi,
) {

    suspend fun loadAccessRights(
       id: String,
    ): MediaAccessRights? = withContext(Dispatchers.IO) {
        // Any exception from the API yields null instead of propagating.
        runCatching {
            api.fetchAccessRights(id)
        }
            .getOrNull()
            ?.firstOrNull(MediaAccessRights::isValid)
    }

    suspend fun loadAccessRights(
        ids: Set<String>,
    ): Map<String, MediaAccessRights> = withContext(Dispatchers.IO) {
        runCatching {
            api.fetchAccessRights(ids.asSequence().joinListSafely())
        }
            .getOrNull()
            ?.filter(MediaAccessRights::isValid)
            ?.associateBy { it.mediaAssetId!! }
            .orEmpty()
    }
}
