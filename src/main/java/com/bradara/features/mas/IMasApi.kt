package com.bradara.features.mas

import com.bradara.features.mas.model.MediaAccessRights
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Media access rights service (MAS). The endpoint is not in the tree: the path below is the
 * project's own. One call answers for one id or for a comma-joined list of ids.
 */
interface IMasApi {
    @GET("v1/access-rights")
    suspend fun fetchAccessRights(
        @Query("mediaAssetIds")
        ids: String?,
    ): List<MediaAccessRights>
}
