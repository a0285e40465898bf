/*
 * One match entry in the paged list: an Item placed by date and page index, plus the match's
 * status, competition and display data. Equality and hashing use matchUnitData alone, so two
 * entries that differ only in id, date, page index or theme still compare equal and hash alike.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.toDisplayString
import com.bradara.feature.match.ui.data.legacy.GroupDataModel
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.RoundDataModel
import java.util.Date

class MatchItem(
    val id: String,
    val status: MatchStatusModel,
    val lineupStatus: LineupStatusModel?,
    val competitionId: String,
    val stageName: String?,
    val venueName: String?,
    val group: GroupDataModel?,
    val round: RoundDataModel?,
    val roundCompositionName: String,
    override val date: Date,
    override val pageIndex: Int,
    val matchUnitData: MatchUnitUiModel,
    val matchLabel: String?,
    val matchNumber: String?,
    val theme: Theme
) : Item(date, pageIndex) {

    /**
     * Hash depends on matchUnitData alone, as equals does.
     */
    override fun hashCode(): Int = matchUnitData.hashCode()

    /**
     * Debug text only. It leaves out matchUnitData, so two equal items can print differently.
     */
    override fun toString(): String =
        "MatchItem $id - ${date.toDisplayString()} $status $competitionId"

    // Equality only looks at the match unit data
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null as well, because null?.javaClass is null and never equals this class.
        if (javaClass != other?.javaClass) return false

        // The class check above does not smart-cast, so this explicit cast is needed, and it
        // cannot throw after that check.
        other as MatchItem

        if (matchUnitData != other.matchUnitData) return false

        return true
    }
}
