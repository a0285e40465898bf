/*
 * Builds a raw SQL string over the PLAYERS table from search text and optional filter options, and
 * turns a player into the text for the column the list is sorted by. buildQuery always starts from
 * active players whose latinName contains the search text. It then adds at most one value range,
 * then status, skill and club IN lists, and at most one ORDER BY chosen by priority. The same
 * filters serve both the row query and the COUNT(*) query.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import javax.inject.Inject

class PlayerPagingQueryBuilder @Inject constructor() {
    fun buildQuery(searchQuery: String, filterOptions: FilterOptions?, isForCount: Boolean = false): String {
        // Single quotes are doubled so the text stays inside the quoted LIKE pattern; for example
        // O'Neil becomes O''Neil.
        val safeQuery = searchQuery.replace("'", "''")

        // Both variants share the same WHERE text, so with the same inputs the count covers
        // exactly the rows the select returns.
        var query = if(isForCount) {
            "SELECT COUNT(*) FROM PLAYERS WHERE isActive=1 AND latinName LIKE '%${safeQuery}%' "
        } else {
            "SELECT * FROM PLAYERS WHERE isActive=1 AND latinName LIKE '%${safeQuery}%' "
        }

        // Only the first matching range is applied: the affordable range, then the newValue range,
        // then the price range. A missing bound becomes 0.
        if (filterOptions?.isAffordableEnabled == true) {
            val affordableMinValue = filterOptions.affordableMin ?: 0
            val affordableMaxValue = filterOptions.affordableMax ?: 0
            query = " $query AND value BETWEEN $affordableMinValue AND $affordableMaxValue"
        } else if (filterOptions?.newValueMax != null) {
            val filterMin = filterOptions.newValueMin ?: 0
            val filterMax = filterOptions.newValueMax ?: 0
            query = " $query AND value BETWEEN $filterMin AND $filterMax"
        } else if (filterOptions?.price != null) {
            val filterMin = filterOptions.price?.data?.min ?: 0
            val filterMax = filterOptions.price?.data?.max ?: 0
            query = " $query AND value BETWEEN $filterMin AND $filterMax"
        }

        val playerStatusFilter = filterOptions?.playerStatus
        if (!playerStatusFilter.isNullOrEmpty()) {
            // Status keys are quoted, for example keys a and b give ('a','b'), while skill and
            // club ids below go in unquoted.
            val playerStatusString =
                playerStatusFilter.joinToString(",", "(", ")") { "'${it.key}'" }
            query = " $query AND pStatus in $playerStatusString"
        }

        val skillFilter = filterOptions?.skill
        if (!skillFilter.isNullOrEmpty()) {
            val skillString = skillFilter.joinToString(",", "(", ")") { "${it.id}" }
            query = " $query AND skill in $skillString"
        }

        val teamFilter = filterOptions?.clubs
        if (!teamFilter.isNullOrEmpty()) {
            val teamString = teamFilter.joinToString(",", "(", ")") { "${it.id}" }
            query = " $query AND tId in $teamString"
        }

        // The primary sort key falls back to the column name; an empty column falls through to sortBy.
        val orderByHeader = filterOptions?.orderBy?.firstOrNull()
        val orderByColumn = orderByHeader?.let { it.dbColumnNameSortKeyPrimary ?: it.dbColumnName }
        when {
            // A recommendation wins over orderBy and sortBy. Its id is used as a column name: rows
            // where it is not positive are dropped, and the rest are sorted descending.
            filterOptions?.recommendation != null -> {
                query =
                    query + " AND ${filterOptions.recommendation?.id} > 0 ORDER BY ${filterOptions.recommendation?.id} DESC"
            }

            orderByHeader != null && !orderByColumn.isNullOrEmpty() -> {
                // The enum constant's name is used directly as the sort direction.
                query = " $query ORDER BY $orderByColumn ${orderByHeader.order.name}"
            }

            filterOptions?.sortBy != null -> {
                // sortBy is reached only when there is no recommendation and no usable orderBy
                // column, and it always sorts descending.
                query = " $query ORDER BY ${filterOptions.sortBy?.id} DESC"
            }
        }

        Logger.i("buildQuery: $query")

        return query
    }

    /**
     * Returns the text for the column the list is sorted by; null when sorted by value.
     */
    fun getLastColumnDataBaseOnSortBy(player: Player, filterOptions: FilterOptions?): String? {
        // Only sortBy decides the text, not orderBy. A null or unknown id falls back to totPts as
        // plain toString, while "totPts" itself goes through scaleTo.
        return when (filterOptions?.sortBy?.id) {
            "lastGdPoints" -> player.lastGdPoints.scaleTo()
            "totPts" -> player.totPts.toDouble().scaleTo()
            "assist" -> player.assist.toString()
            "mOMPts" -> player.mOMPts.toString()
            "selPer" -> "${player.selPer.scaleTo()}%"
            "bR" -> player.bR.toString()
            "gOB" -> player.gOB.toString()
            "cS" -> player.cS.toString()
            "gS" -> player.gS.toString()
            "avgPlayerPts" -> player.avgPlayerPts.scaleTo()
            "value" -> null
            "avgPlayerValue" -> player.avgPlayerValue.scaleTo()
            "selInPer" -> player.selInPer.toInt().toString()
            "selOutPer" -> player.selOutPer.toInt().toString()
            else -> player.totPts.toString()
        }
    }
}
