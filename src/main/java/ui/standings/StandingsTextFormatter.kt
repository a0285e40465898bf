/*
 * Builds remembered formatter lambdas that turn mini standings rows into one text line each: name,
 * score and a pluralized points word, ending in a newline. Each composable reads Resources from
 * LocalContext and captures it once inside remember.
 */
package ui.standings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.toOrdinalString
import com.bradara.features.datacard.components.minicards.StandingsMiniTeamUiModel

@Composable
fun rememberFormatGroupStandings(): (StandingsMiniTeamUiModel.GroupStandingsMiniTeamUiModel) -> String {
    val resources = LocalContext.current.resources
    // With no keys, remember keeps the first lambda and its captured Resources across
    // recompositions. A scoreString of "3" selects the plural form for 3. A non-numeric score
    // leaves the points word empty but keeps the space before it.
    return remember {
        { team ->
            team.teamName
                .plus(". ")
                .plus(team.scoreString)
                .plus(" ")
                .plus(
                    team.scoreString.toIntOrNull()
                        ?.let { score ->
                            resources.getQuantityString(
                                R.plurals.core_lib_points,
                                score
                            )
                        }
                        .orEmpty()
                )
                .plus("\n")
        }
    }
}

@Composable
fun rememberFormatLeagueStandings(): (StandingsMiniTeamUiModel.LeagueStandingsMiniTeamUiModel) -> String {
    val resources = LocalContext.current.resources

    // Same as the group formatter, except that a non-null rank adds its ordinal, a space and a
    // line break before the score.
    return remember {
        { team ->
            team.teamName
                .plus(". ")
                .plus(team.rank?.toOrdinalString()?.let { "$it \n" }.orEmpty())
                .plus(team.scoreString)
                .plus(" ")
                .plus(
                    team.scoreString.toIntOrNull()
                        ?.let { score ->
                            resources.getQuantityString(
                                R.plurals.core_lib_points,
                                score
                            )
                        }
                        .orEmpty()
                )
                .plus("\n")
        }
    }
}
