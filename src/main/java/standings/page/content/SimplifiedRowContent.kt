/*
 * Passes a row to TeamStandingsRow together with the group's isCompact flag.
 */
package standings.page.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.page.LeagueStandingsSimplifiedComponentKt
import kotlin.Unit

// Mode 0 is the content of FixedBaseLeagueStandingsPage, any other mode that of BaseLeagueStandingsPage.
class SimplifiedRowContent(
    @JvmField val groupId: GroupStandingUIModel,
    @JvmField val mode: Int
) : Function4<RowScope, StandingsTeamRowDataModel, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, row: StandingsTeamRowDataModel, composer: Composer, changed: Int) {
        when (mode) {
            // Both modes make the same call. changed and 0x7E keeps bits 1 to 6 and drops bit 0,
            // so changed 0x93 becomes 0x12.
            0 -> LeagueStandingsSimplifiedComponentKt.TeamStandingsRow(
                scope, row, groupId.isCompact, composer, changed and 0x7E
            )

            else -> LeagueStandingsSimplifiedComponentKt.TeamStandingsRow(
                scope, row, groupId.isCompact, composer, changed and 0x7E
            )
        }
    }
}
