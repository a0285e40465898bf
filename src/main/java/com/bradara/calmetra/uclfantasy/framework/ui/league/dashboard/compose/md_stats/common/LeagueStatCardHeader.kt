/*
 * Draws the header row of a league stat card. The title sits on the left. When enabled, a compact
 * "view all" text button follows it, with its label looked up by the "view_all" translation key
 * and "View all" as the fallback. The header keeps no state of its own, and tapping the button
 * only calls the caller's viewAllClick lambda.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme

@Composable
fun LeagueStatCardHeader(
    title: String,
    showViewAll: Boolean = true,
    viewAllClick: () -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // In a Row, weighted children are measured after unweighted ones. This title is the only
        // weighted child, so it takes whatever width the button leaves, and a long title wraps
        // instead of pushing the button out of the row.
        Text(
            title,
            modifier = Modifier.weight(0.6f, true),
            style = theme.typography.MB.copy(color = theme.colors.neutral.text01)
        )

        // When showViewAll is false the button is never composed. viewAllClick is still a required
        // argument but is never invoked.
        if (showViewAll) {
            // The fixed 18dp height and zero content padding keep the button about the height of
            // its label, not a standard button size, so it lines up with the top of the title.
            TextButton(
                onClick = viewAllClick,
                modifier = Modifier.height(18.dp),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Text(
                        text = getTranslation(
                            key = "view_all",
                            default = "View all"
                        ),
                        style = theme.typography.SR.copy(
                            color = theme.colors.base.interaction,
                            textAlign = TextAlign.Center
                        )

                    )

                }
            )
        }

    }
}
