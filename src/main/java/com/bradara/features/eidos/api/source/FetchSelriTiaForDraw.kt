/*
 * Returns the first draw live blog result for a competition and season as SelriTiaModel.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel

internal suspend fun IEidosApi.fetchSelriTiaForDraw(competitionId: String, seasonId: String): SelriTiaModel? {
    return try {
        this.searchDrawLiveBlogs(competitionId, seasonId)
            .let { response ->
                (response as NetworkResponse.Success).body.result.firstOrNull()?.nodeData as SelriTiaModel
            }
    } catch (ex: Throwable) {
        // An empty result throws on the non-null cast and, like any other exception, ends here as
        // null.
        null
    }
}
