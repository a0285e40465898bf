/*
 * Draws one legend entry for a stat card: an optional 4dp coloured dot taken from a colour
 * resource, followed by a label in the secondary text colour. The entry is framed by a fixed 16dp
 * gap above and 20dp below. The caller's modifier goes on the outer column, so the caller decides
 * width and placement, while the inner row fills whatever width that column gets.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

@Composable
fun LeagueStatCardIndicatorLabel(
    modifier: Modifier = Modifier,
    colorRes: Int?, label: String
) {
    // Only this Column gets the caller's modifier. The spacers and row inside always use their own
    // fixed modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Total height is 16dp, plus the row's height (set by the label text), plus 20dp. Changing
        // either spacer shifts every entry that uses this composable.
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        ///indicator and labels
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null colorRes drops both the dot and its 4dp gap, so the label starts at the left
            // edge instead of leaving blank space.
            if(colorRes != null) {
                // colorResource looks up colorRes as an Android colour resource at composition
                // time, so the value must be a valid colour resource id.
                Spacer(
                    modifier = Modifier
                        .size(4.dp)
                        .background(
                            color = colorResource(colorRes),
                            CircleShape
                        )
                )
                Spacer(
                    modifier = Modifier
                        .width(4.dp)
                )

            }

            // theme and uclTheme are the same import under two names, so the typography and the
            // colour here come from the same theme object.
            Text(
                text = label,
                style = theme.typography.XSR.copy(color = uclTheme.colors.neutral.text02)
            )

        }

        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }
}
