package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Note() {
    // Horizontal padding is 24 and the gap between badge and text is 16. The text is centred
    // vertically on the 28dp badge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colors.support.support02, RectangleShape)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // RoundedCornerShape(50) means 50 percent corners. On this 28dp square it draws a full
        // circle with a 1.5dp outline.
        Box(
            modifier = Modifier
                .size(28.dp)
                .border(
                    width = 1.5.dp,
                    color = Theme.colors.neutral.text04,
                    shape = RoundedCornerShape(50),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                "i",
                style = Theme.typography.SB.copy(
                    color = Theme.colors.neutral.text04,
                ),
            )
        }
        // This text fills the rest of the row and wraps beside the badge when it is long.
        Text(
            stringResource(
                R.string.gh_predictor_leagues_note_points_calculation,
            ),
            style = Theme.typography.SR.copy(
                color = Theme.colors.neutral.text04,
            ),
        )
    }
}
