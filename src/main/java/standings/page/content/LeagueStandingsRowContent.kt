/*
 * Adapts HighlightableTeamRow to a row slot that takes a scope, a row, a composer and change
 * flags. It passes along the group, the scroll state and the measurements held here, with null as
 * the second argument.
 */
package standings.page.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.compose.league.page.LeagueStandingsFullComponentKt
import kotlin.Unit

// Mode 0 is the content of BaseLeagueStandingsPage, any other mode that of FixedBaseLeagueStandingsPage.
class LeagueStandingsRowContent(
    @JvmField val groupId: GroupStandingUIModel,
    @JvmField val rowData: ScrollState,
    @JvmField val uiData: LeagueStandingsMeasurementsData,
    @JvmField val mode: Int
) : Function4<RowScope, StandingsTeamRowDataModel, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, row: StandingsTeamRowDataModel, composer: Composer, changed: Int) {
        when (mode) {
            // Both modes make the same call. The flags keep bits 1 to 3 of changed, move bits 4 to
            // 6 up to 10 to 12, and add 0x30000. For example, changed 0x14 gives 0x4, plus 0x400,
            // plus 0x30000, which is 0x30404.
            0 -> LeagueStandingsFullComponentKt.HighlightableTeamRow(
                scope, null, groupId, row, rowData, uiData, composer,
                (changed and 0xE) or 0x30000 or ((changed shl 6) and 0x1C00)
            )

            else -> LeagueStandingsFullComponentKt.HighlightableTeamRow(
                scope, null, groupId, row, rowData, uiData, composer,
                (changed and 0xE) or 0x30000 or ((changed shl 6) and 0x1C00)
            )
        }
    }
}
