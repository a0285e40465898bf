/*
 * Draws a one-line competition label: a 16 dp logo loaded through Coil from the model's logo
 * resource, followed by its title in the theme's neutral text02 colour, both vertically centred in
 * a full-width row.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CompetitionLabel(
    modifier: Modifier = Modifier,
    competitionModel: CompetitionModel
) {

    Row(
        modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(start = UefaTheme.sizes.spacing.s, top = UefaTheme.sizes.spacing.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberAsyncImagePainter(competitionModel.logoResource),
            contentDescription = null,
            modifier = Modifier.size(16.dp, 16.dp),
        )

        Text(
            text = competitionModel.title,
            style = UefaTheme.typography.s_130_System,
            color = UefaTheme.colors.neutral.text02,
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.xs, end = UefaTheme.sizes.spacing.s),
        )
    }
}
