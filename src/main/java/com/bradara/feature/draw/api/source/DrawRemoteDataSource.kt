/*
 * Fetches draws from the network API and turns every outcome into a plain value. Any non-success
 * response, null body or thrown error except cancellation gives null for a single draw or an empty
 * list for many.
 */
package com.bradara.feature.draw.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.utils.joinListToString
import com.bradara.feature.draw.api.IDrawAPI
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

internal class DrawRemoteDataSource @Inject constructor(
    private val api: IDrawAPI
) {
    /**
     * Returns only the first draw of a successful response. Failures, thrown errors other than cancellation and empty
     * bodies all give null.
     */
    suspend fun getDraw(id: String?, fields: List<DrawAPIOptionalField>?): DrawAPIModel? {
        return try {
            val drawId = id
            // The optional field enum names are joined into one string parameter, and null fields
            // leave the parameter null.
            val fieldsValue = fields?.map { it.name }?.joinListToString()
            // Only the id and fields are passed, so any other filters of fetchDraws keep their
            // defaults.
            val responseContainer = api.fetchDraws(drawId = drawId, optionalFields = fieldsValue)
            (responseContainer as? NetworkResponse.Success)?.body?.firstOrNull()
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops instead of seeing a
            // null draw.
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * Filters by competition and season, with optional extra fields and ordering. A null body on
     * success also gives an empty list.
     */
    suspend fun getDraws(competitionId: String?, seasonId: String?, fields: List<DrawAPIOptionalField>?, orderBy: Order?): List<DrawAPIModel> {
        return try {
            val filter = competitionId
            val seasonIdValue = seasonId
            val fieldsValue = fields?.map { it.name }?.joinListToString()
            val orderByValue = orderBy
            val responseContainer = api.fetchDraws(competitionId = filter, seasonYear = seasonIdValue, optionalFields = fieldsValue, order = orderByValue)
            (responseContainer as? NetworkResponse.Success)?.body ?: emptyList()
        } catch (e: Throwable) {
            // Cancellation is rethrown for the same reason as in getDraw.
            if (e is CancellationException) throw e
            emptyList()
        }
    }
}
