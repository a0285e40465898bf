/*
 * Renders a competition logo beside a column holding the competition name and, when it differs,
 * the round name in a secondary color. The caller must pass a modifier, and it is applied only to
 * the outer row.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CompetitionRoundLabel(
    modifier: Modifier,
    @DrawableRes logoResource: Int,
    competitionName: String,
    roundName: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo gets a fixed 25 by 28 dp box and no content description, so the text beside it
        // is what gets read out.
        Image(
            painter = rememberAsyncImagePainter(logoResource),
            contentDescription = null,
            modifier = Modifier.size(width = 25.dp, height = 28.dp),
        )

        // wrapContentWidth lets the column take the width of its widest text line.
        Column(
            modifier = Modifier.wrapContentWidth(),
        ) {
            Text(
                text = competitionName,
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.xs,
                    end = UefaTheme.sizes.spacing.xs,
                ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs2_130_SystemSemiBold,
            )

            // This check avoids repeating the same string. When roundName equals competitionName,
            // for example both "Final", only one line appears. Any difference, even in letter
            // case, adds a second line in text02.
            if (competitionName != roundName) {
                Text(
                    text = roundName,
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.xs,
                        end = UefaTheme.sizes.spacing.xs,
                    ),
                    color = UefaTheme.colors.neutral.text02,
                    style = UefaTheme.typography.xs2_130_SystemSemiBold,
                )
            }
        }
    }
}
