/*
 * Renders a competition heading row: a 14dp logo loaded from a drawable resource through Coil,
 * followed by the competition name in semibold text.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CompetitionLabel(
    @DrawableRes logoResource: Int,
    competitionName: String,
    modifier: Modifier = Modifier,
) {
    // The row is marked as a heading for accessibility without merging its children, so the logo
    // and text stay separate semantics nodes.
    Row(
        modifier = modifier.semantics(mergeDescendants = false) { heading() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The painter takes the resource id directly. A null contentDescription treats the logo as
        // decorative, leaving the name to carry the meaning.
        Image(
            painter = rememberAsyncImagePainter(logoResource),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
        )
        Text(
            text = competitionName,
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs2),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs2_130_SystemSemiBold,
        )
    }
}
