/*
 * Draws a circular-backed row with a correct or wrong status icon, then the text "label: amount",
 * where the label comes from res and the amount is bold. The points text is worked out before any
 * layout, and the function can return early and draw nothing at all.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun StatusBadge(res: Int, points: Int?, isCorrect: Boolean, longPoints: Boolean = false) {
    // Wrong predictions always show zero points; a correct one without points shows nothing
    val diffInt = (if (isCorrect) points else 0) ?: return
    val resources = LocalResources.current
    // diffInt picks the plural form of the unit word, so 1 and 5 can get different words.
    val diffSr = resources.getQuantityString(R.plurals.gh_bracket_points_block_pts, diffInt)
    // With longPoints, 5 renders as "+5" followed by the unit word, and a wrong prediction renders
    // as "+0".
    val prefix = (if (longPoints) "+" else "")
    val diff = "$prefix$diffInt $diffSr"
    Row(
        modifier = Modifier
            .background(Theme.colors.elevation.background, CircleShape)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Status(
            type = if (isCorrect) StatusType.CorrectSolidTinted else StatusType.WrongSolidTinted
        )
        Text(
            text = buildAnnotatedString {
                val text = stringResource(res)
                append("$text: ")
                withStyle(Theme.typography.SB.toSpanStyle()) {
                    append(diff)
                }
            },
            style = Theme.typography.SR,
            modifier = Modifier
                .padding(horizontal = 8.dp)
        )
    }
}
