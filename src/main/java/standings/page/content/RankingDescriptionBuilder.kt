/*
 * Builds the description string for one standings row. It first calls pendingTeamIdHighlight with
 * the row to get a string. It then passes the row, that string and the group's ranking flag to
 * buildRowDescription. The two modes differ only in the number passed to composer.q.
 */
package standings.page.content

import androidx.compose.runtime.Composer
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.page.BaseLeagueStandingsPageKt

class RankingDescriptionBuilder(
    @JvmField val standingsItem: GroupStandingUIModel,
    @JvmField val pendingTeamIdHighlight: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val mode: Int
) : Function3<StandingsTeamRowDataModel, Composer, Int, String> {
    override fun invoke(row: StandingsTeamRowDataModel, composer: Composer, changed: Int): String {
        when (mode) {
            0 -> {
                // composer.q here is paired with composer.n before return, so both calls bracket
                // the description work.
                composer.q(1971734367)
                val isGroupRankingEnabled = standingsItem.config.isRankingEnabled()
                // The result of pendingTeamIdHighlight must be a String, or the cast throws. Only
                // changed and 0xE is forwarded, so bits above 3 never reach it.
                val resultDesc = BaseLeagueStandingsPageKt.buildRowDescription(
                    row,
                    isGroupRankingEnabled,
                    pendingTeamIdHighlight.invoke(row, composer, changed and 0xE) as String
                )
                composer.n()
                return resultDesc
            }

            else -> {
                // Same steps as mode 0, but with a different number passed to q.
                composer.q(-427094834)
                val isGroupRankingEnabled = standingsItem.config.isRankingEnabled()
                val resultDesc = BaseLeagueStandingsPageKt.buildRowDescription(
                    row,
                    isGroupRankingEnabled,
                    pendingTeamIdHighlight.invoke(row, composer, changed and 0xE) as String
                )
                composer.n()
                return resultDesc
            }
        }
    }
}
