/*
 * Shows the current season's point total as a pill: the leaderboard row is read from the
 * repositories' database as a flow, collected into Compose state, and drawn only once a row with
 * points exists. The click handler comes from LocalGlobalPointsActionProvider, so a screen can
 * supply its own implementation to change what a tap does.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

// The default provider keeps the interface's no-op click handling.
val LocalGlobalPointsActionProvider: ProvidableCompositionLocal<GlobalPointsActionProvider> =
    staticCompositionLocalOf { object : GlobalPointsActionProvider {} }

@Composable
internal fun GlobalPoints() {
    // Starts as null until the flow's first emission, so nothing is drawn on the first frames or
    // while getOne emits null.
    val leaderboard by LocalRepositories.current.db.seasonLeaderboard()
        .getOne()
        .collectAsState(null)

    // Any null in this chain skips the whole row. Otherwise the value is converted to Int, and
    // that Int is used both as the shown number and as the plural quantity.
    leaderboard?.points?.toInt()?.let { total ->
        Row(
            modifier = Modifier
                .clickableThemed(
                    onClick = LocalGlobalPointsActionProvider.current::onClick,
                    enabled = false,
                    selected = total > 0,
                    radius = 24.dp,
                )
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Number and unit share one Text so they wrap and align together. For example, a total
            // of 3 gives "3 " followed by the plural form for 3 in the smaller XSR style, while
            // the number keeps the MB style set on the Text.
            val string = buildAnnotatedString {
                append("$total ")
                withStyle(Theme.typography.XSR.toSpanStyle()) {
                    append(
                        LocalResources.current.getQuantityString(
                            R.plurals.gh_bracket_points_block_pts,
                            total
                        )
                    )
                }
            }
            Text(
                text = string,
                style = Theme.typography.MB.copy(color = inverseColor()),
            )
        }
    }

}
