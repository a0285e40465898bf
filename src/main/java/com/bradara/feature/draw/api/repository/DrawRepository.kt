/*
 * Serves draws from a remote source and stores each non-null result in a local source. List loads
 * and forced detail loads always go to the remote, while other detail loads read the local copy
 * first.
 */
package com.bradara.feature.draw.api.repository

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.source.DrawLocalDataSource
import com.bradara.feature.draw.api.source.DrawRemoteDataSource
import kotlin.enums.EnumEntries

class DrawRepository internal constructor(
    private val remote: DrawRemoteDataSource,
    private val local: DrawLocalDataSource,
) : IDrawRepository {

    /**
     * A null remote result is returned as is and nothing is stored.
     */
    private suspend fun loadFresh(id: String, fields: List<DrawAPIOptionalField>?): DrawAPIModel? =
        remote.getDraw(id, fields)
            ?.also {
                local.putDraw(it)
            }

    override suspend fun getDraws(
        competitorId: String?,
        seasonSlug: String?,
        fields: EnumEntries<DrawAPIOptionalField>,
        sort: Order?
    ): List<DrawAPIModel> =
        remote.getDraws(competitorId, seasonSlug, fields, sort)
            .also { draws ->
                draws.forEach {
                    local.putDraw(it)
                }
            }

    override suspend fun getDrawDetails(
        fresh: Boolean,
        fields: List<DrawAPIOptionalField>?,
        id: String
    ): DrawAPIModel? =
        if (fresh) {
            loadFresh(id, fields)
        } else {
            // A local miss costs one remote call, and that call also caches the result.
            local.getDraw(id) ?: loadFresh(id, fields)
        }

    override fun isNotCached(id: String) =
        id !in local.getDrawIds()

    override fun toggleDrawSelection(id: String) {
        // Removes the id if it is in the collection returned by getDrawIds, otherwise adds it.
        local.getDrawIds().apply {
            if (id in this) {
                remove(id)
            } else {
                add(id)
            }
        }
    }

    /**
     * Each id is looked up cache-first, and ids found nowhere are dropped, so three ids may yield
     * two draws, kept in input order.
     */
    override suspend fun getDetails(drawIds: List<String>) =
        drawIds.map { getDrawDetails(false, DrawAPIOptionalField.values().toList(), it) }.filterNotNull()
}
