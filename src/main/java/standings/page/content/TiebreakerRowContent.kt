/*
 * Draws a tiebreaker cell for one row by calling TiebreakerRowCell. It passes the row, the
 * activeRowCount list, the scroll state, the measurements and the group's compact flag, with null
 * as the second argument. The two constructors differ only in parameter order and in the mode they
 * set, and both branches of invoke make the same call. So the mode changes nothing in the output
 * and only records which constructor was used.
 */
package standings.page.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.compose.league.page.LeagueStandingsTiebreakerComponentKt
import kotlin.Unit

// Mode 0 is the content of FixedBaseLeagueStandingsPage, any other mode that of BaseLeagueStandingsPage.
class TiebreakerRowContent : Function4<RowScope, StandingsTeamRowDataModel, Composer, Int, Unit> {
    @JvmField val mode: Int
    @JvmField val groupId: GroupStandingUIModel
    /**
     * Passed unchanged as the fourth argument of TiebreakerRowCell.
     */
    @JvmField val activeRowCount: List<Any?>
    @JvmField val onRowHighlighted: ScrollState
    /**
     * Forwarded as the measurements for the cell, after the compact flag.
     */
    @JvmField val rowData: LeagueStandingsMeasurementsData

    /**
     * Arguments must follow this order to get mode 0. The other constructor takes the list and
     * scroll state first and yields mode 1.
     */
    constructor(
        groupId: GroupStandingUIModel,
        activeRowCount: List<Any?>,
        onRowHighlighted: ScrollState,
        rowData: LeagueStandingsMeasurementsData
    ) {
        mode = 0
        this.groupId = groupId
        this.activeRowCount = activeRowCount
        this.onRowHighlighted = onRowHighlighted
        this.rowData = rowData
    }

    /**
     * Same four values as the first constructor, in another order, giving mode 1.
     */
    constructor(
        activeRowCount: List<Any?>,
        onRowHighlighted: ScrollState,
        groupId: GroupStandingUIModel,
        rowData: LeagueStandingsMeasurementsData
    ) {
        mode = 1
        this.activeRowCount = activeRowCount
        this.onRowHighlighted = onRowHighlighted
        this.groupId = groupId
        this.rowData = rowData
    }

    override fun invoke(scope: RowScope, row: StandingsTeamRowDataModel, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // isCompact is read on every call, so a change in the group model shows up on the
                // next composition of this cell.
                val compact = groupId.isCompact
                // The flags keep bits 1 to 3 of changed, move bits 4 to 6 up to 7 to 9, and add
                // 0x180000. For example, changed 0x14 gives 0x4, plus 0x80, plus 0x180000, which
                // is 0x180084.
                LeagueStandingsTiebreakerComponentKt.TiebreakerRowCell(
                    scope, null, row, activeRowCount, onRowHighlighted, compact, rowData, composer,
                    (changed and 0xE) or 0x180000 or ((changed shl 3) and 0x380)
                )
            }

            else -> {
                val compact = groupId.isCompact
                // Uses the same flag mapping as mode 0, so flags passed in produce the same call
                // in both modes.
                LeagueStandingsTiebreakerComponentKt.TiebreakerRowCell(
                    scope, null, row, activeRowCount, onRowHighlighted, compact, rowData, composer,
                    (changed and 0xE) or 0x180000 or ((changed shl 3) and 0x380)
                )
            }
        }
    }
}
