/*
 * Declares the draw data contract: list loads, single-draw detail loads with an optional forced
 * refresh, a cached check, selection toggling and batch detail loads.
 */
package com.bradara.feature.draw.api.repository

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import kotlin.enums.EnumEntries

interface IDrawRepository {

    suspend fun getDraws(
        competitorId: String?,
        seasonSlug: String?,
        fields: EnumEntries<DrawAPIOptionalField>,
        sort: Order?
    ): List<DrawAPIModel>

    /**
     * Because id follows defaulted parameters, callers pass it by name to use the defaults.
     */
    suspend fun getDrawDetails(
        fresh: Boolean = false,
        fields: List<DrawAPIOptionalField>? = null,
        id: String
    ): DrawAPIModel?

    fun isNotCached(id: String): Boolean

    fun toggleDrawSelection(id: String)

    suspend fun getDetails(drawIds: List<String>): List<DrawAPIModel>
}
