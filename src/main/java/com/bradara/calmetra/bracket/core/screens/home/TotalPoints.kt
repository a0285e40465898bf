/*
 * Draws a clickable card that shows the bracket's total points: a label, the formatted total, a
 * full-width button, and a GameProgress panel to the right. The card and the button both call the
 * same openPoints callback. A null breakdown still renders: the total shows as 0, and null is
 * passed on to GameProgress.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.bracket.core.ui.GameProgress
import com.bradara.calmetra.bracket.core.util.pts
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun TotalPoints(
    breakdown: PointsBreakdown?,
    openPoints: () -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(16.dp),
        onClick = openPoints,
    ) {
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.gh_bracket_home_card_bracket_post),
                    style = Theme.typography.LM,
                )

                Text(
                    text = (breakdown?.points ?: 0).pts(false),
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                    style = Theme.typography.XL2B,
                )

                // The Spacer takes up the free height and pushes the button to the bottom of the
                // card.
                Spacer(modifier = Modifier.weight(1f))

                ButtonSolid(
                    textRes = R.string.gh_bracket_home_card_bracket_points,
                    fullWidth = true,
                    onClick = openPoints,
                )
            }

            GameProgress(breakdown)
        }
    }
}
