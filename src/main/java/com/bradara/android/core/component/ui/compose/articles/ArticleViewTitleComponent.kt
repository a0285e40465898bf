/*
 * Builds a tappable article title bar: a column that runs onTitleClick with a themed ripple,
 * holding a row with the title and a share icon. The title gets the row width the icon leaves, and
 * wraps to at most three lines before an ellipsis. The icon's own clickable sits inside the
 * column's, so taps on it reach onShareClick rather than the title.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.android.core.component.ui.compose.misc.ShareIcon
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ArticleViewTitleComponent(title:String,onTitleClick:() -> Unit,onShareClick:() -> Unit) {
    // Remembered so the same source persists across recompositions; it backs the ripple on the
    // column's clicks.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = UefaTheme.colors.neutral.text01
                ),
                onClick = onTitleClick
            ),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                title,
                Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.l,
                        top = UefaTheme.sizes.spacing.xs,
                        end = UefaTheme.sizes.spacing.l,
                        bottom = UefaTheme.sizes.spacing.l,
                    )
                    .weight(1f),
                color = UefaTheme.colors.neutral.text01,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = UefaTheme.typography.l_130_SystemBold,
            )
            // Padding comes before clickable, so only the inner icon is the share target. Taps on
            // its padding fall through to the title's click handler. 18 dp is passed to ShareIcon as
            // given.
            ShareIcon(Modifier
                .padding(UefaTheme.sizes.spacing.l)
                .clickable(onClick = onShareClick), 18.dp)

        }
    }
}
