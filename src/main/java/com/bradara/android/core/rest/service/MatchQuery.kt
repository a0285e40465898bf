/*
 * Holds the parameters of a match query as read-only values, created through the nested Builder.
 * Callers set whichever builder properties they need and call build. build turns an unset limit
 * into 200 and an unset offset into 0, and passes every other property through unchanged, null
 * included.
 */
package com.bradara.android.core.rest.service

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

class MatchQuery(
    val limit: Int,
    val offset: Int,
    val fields: Array<String>?,
    val searchTerm: String?,
    val competitionId: Int?,
    val teamIds: List<Int>?,
    val order: Order?,
    val sortField: String?,
    val dateFrom: Long?,
    val dateTo: Long?,
    val stage: String?,
    val status: MatchStatusModel?,
    val locale: String?,
    val country: String?,
    val region: String?,
    val matchIds: List<String>?,
    val cursor: String?,
    val tags: List<String>?,
    val minScore: Double?
) {
    /**
     * build reads the current property values on every call, so one builder can produce several
     * queries after changes.
     */
    class Builder {
        var limit: Int? = null
        var offset: Int? = null
        var fields: Array<String>? = null
        var searchTerm: String? = null
        var competitionId: Int? = null
        /**
         * Declared as an ArrayList here but exposed as a plain List on the built query.
         */
        var teamIds: ArrayList<Int>? = null
        var order: Order? = null
        var sortField: String? = null
        var dateFrom: Long? = null
        var dateTo: Long? = null
        var stage: String? = null
        var status: MatchStatusModel? = null
        var locale: String? = null
        var country: String? = null
        var region: String? = null
        var matchIds: List<String>? = null
        var cursor: String? = null
        var tags: List<String>? = null
        var minScore: Double? = null

        fun build(): MatchQuery =
            MatchQuery(
                limit ?: 200,
                offset ?: 0,
                fields,
                searchTerm,
                competitionId,
                teamIds,
                order,
                sortField,
                dateFrom,
                dateTo,
                stage,
                status,
                locale,
                country,
                region,
                matchIds,
                cursor,
                tags,
                minScore
            )
    }
}
