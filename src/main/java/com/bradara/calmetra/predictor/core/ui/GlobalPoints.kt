/*
 * Shows the current user's season leaderboard points as a bold number followed by a smaller,
 * plural-aware unit. Tapping it opens the total-scores bottom sheet. The value is read by
 * collecting the session from the database repository supplied through `LocalRepositories`. The
 * bottom sheet dispatcher and the resources come from composition locals.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.pts
import com.bradara.calmetra.predictor.core.screens.BottomSheets
import com.bradara.calmetra.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

@Composable
fun GlobalPoints() {
    val prompt = LocalBottomSheetDispatcher.current
    val res = LocalResources.current
    // The flow is collected with an initial value of null, so the row stays absent until the first
    // session emits.
    val session by LocalRepositories.current.db.session().getSession().collectAsState(null)
    val pointsOpt = session?.seasonLeaderboard?.points

    // A missing session, leaderboard or points value renders nothing at all, not a zero.
    if (pointsOpt != null) {
        // This Int drives both whether the row can be tapped and which plural form of the unit is
        // chosen. For example, 1 selects the singular form.
        val total = pointsOpt.toInt()

        Row(
            modifier =
                Modifier
                    .clickableThemed(
                        false,
                        radius = 24.dp,
                        enabled = total > 0,
                        onClick = { prompt.show(BottomSheets.TotalScores) },
                    )
                    .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val content =
                buildAnnotatedString {
                    // The number text comes from the leaderboard's `pts` value, while the unit
                    // after it uses the XSR span style inside the MB base style.
                    append(session?.seasonLeaderboard.pts + " ")
                    withStyle(Theme.typography.XSR.toSpanStyle()) {
                        append(res.getQuantityString(R.plurals.gh_predictor_pts, total))
                    }
                }

            Text(text = content, style = Theme.typography.MB.copy(color = inverseColor()))
        }
    }
}
