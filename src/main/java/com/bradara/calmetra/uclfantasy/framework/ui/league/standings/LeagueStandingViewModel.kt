package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import androidx.compose.ui.unit.Dp

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData

/*------------ Standings --------------*/

private fun Store.getStandingMembersSubtitle(members: Int, joinedSeasonCount: String) = if(members == 1) {
    // joinedSeasonCount is placed into the format string itself, so only the translated label
    // fills %s.
    String.format("$joinedSeasonCount %s", getTranslation("lgLabelMember") { "member" })
} else  {
    String.format("$joinedSeasonCount %s", getTranslation("lgMembers") { "members" })
}

/**
 * Builds the message card announcing managers that will join the league, or null when there are none.
 */
fun getNewJoineeMessageData(data: NewJoineeData?, store: Store): NewJoineeMessageCardData? {
    if (data == null) return null
    // A missing or non-numeric count counts as zero, which gives no card.
    val newJoineeCount = data.cnt?.toIntOrNull() ?: 0
    val newJoineeMessage = when {
        newJoineeCount == 0 -> null
        newJoineeCount == 1 -> {
            // An empty lgDet gives null here, so a count of one with no details gives no card.
            val lgDet = data.lgDet.firstOrNull()
            // The current user sees the "You" label instead of their username. A missing username
            // shows "-".
            val newJoinee = lgDet?.let { if (it.guid == store.user?.guid) store.getTranslation("youNew") { "You" } else it.username ?: "-" }
            newJoinee?.let {
                store.getTranslation("new_joinee_message_single") {
                    "{{username}} will be added to the league after the next points calculation."
                }.replace("{{username}}", it)
            }
        }
        else -> store.getTranslation("new_joinee_message") {
            "{{playerCount}} managers will be added to the league after the next points calculation."
        }.replace("{{playerCount}}", newJoineeCount.toString())
    }
    return newJoineeMessage?.let { NewJoineeMessageCardData(displayText = it, newJoineeCount = newJoineeCount) }
}

fun Map<String, Dp>.getWidthList(toggleableColumns: List<ToggleableHeaderRowData>): List<Dp> {
    val list = mutableListOf<Dp>()
    toggleableColumns.forEach { item ->
        val dp = this[item.id]
        // Columns with no width entry are skipped, so the result can be shorter than
        // toggleableColumns.
        if (dp != null) {
            list.add(dp)
        }
    }
    return list
}
