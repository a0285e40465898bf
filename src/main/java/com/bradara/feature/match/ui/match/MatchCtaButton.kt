/*
 * Draws a full-width, tappable call-to-action row with a text label followed by an arrow icon,
 * both in the inverse text color on an `elevation01` background. The caller supplies the label and
 * the click handler.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun MatchCtaButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // This empty lambda is remembered once, so `semantics` gets the same instance on every
    // recomposition. It adds no properties and does not merge descendants.
    val accessibilityCode = remember<SemanticsPropertyReceiver.() -> Unit> { {} }

    Row(
        modifier = modifier
            .semantics(mergeDescendants = false, properties = accessibilityCode)
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape,
            )
            .fillMaxWidth(1f)
            .clickable(
                onClick = remember(onClick) {
                    {
                        onClick()
                    }
                },
            )
            .padding(
                top = 13.5.dp,
                bottom = UefaTheme.sizes.spacing.xl,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp start padding here and the 16dp end padding on the icon give the content
        // matching inner margins.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = text,
            color = UefaTheme.colors.neutral.textInverse,
            style = UefaTheme.typography.s_110_SystemSemiBold,
        )
        Spacer(
            modifier = Modifier.width(9.dp),
        )
        // The arrow has a null content description, so accessibility services skip it and read
        // only the text.
        Icon(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = UefaTheme.colors.neutral.textInverse,
        )
    }
}
