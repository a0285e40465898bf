/*
 * Loads one calendar page's matches for the given competition ids and date range and maps them to
 * MatchItems tagged with the page index. Matches in an invitee's competition that the invitee's
 * team does not play are dropped.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.match.ui.match.data.MatchItem
import java.util.Date

internal class ItemsLoader(private val repository: ItemRepository, private val count: Int, private val from: Date, private val to: Date, private val seasons: List<String>, private val minScore: Double, private val index: Int) {

    suspend operator fun invoke(): List<MatchItem> {
        val query = MatchQuery.Builder().apply {
            offset = 0
            // Requests twice the page size, e.g. 40 matches for a size of 20.
            limit = count * 2
            dateFrom = from.time
            dateTo = to.time
            fields = seasons.toTypedArray()
            order = Order.ASC
            minScore = this@ItemsLoader.minScore
        }.build()
        val matches = repository.matchService.loadMatches(relatedInfo = true, query = query)
            ?: return emptyList()
        return matches.filter {
            // A match is kept when the selected competition has no invitee, when the match belongs
            // to another competition, or when the invitee's team is home or away. The selected
            // competition is read again for each match.
            val invitee = repository.competitionSwitcher.getSelectedCompetition().invitee
            invitee == null || it.matchData.competitionId != invitee.competitionId ||
                invitee.teamId == it.matchData.homeTeam.id || invitee.teamId == it.matchData.awayTeam.id
        }.map { repository.toMatchItem(it, index) }
    }
}
