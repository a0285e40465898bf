/*
 * Draws a tappable row with a watch-live icon and a text label, both coloured with textColor so
 * they always match. The Row holds the click handler, so a tap on either part calls onClick with
 * the Context read during composition.
 */
package com.bradara.android.core.component.ui.compose.buttons

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun WatchHighlightsButton(
    modifier: Modifier,
    text: String,
    textColor: Color,
    onClick: (Context) -> Unit
) {
    // This is read here because composition locals can only be read during composition, not inside
    // the click lambda. The captured value is what onClick receives.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .padding(start = UefaTheme.sizes.spacing.xs)
            .clickable { onClick(context) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(13.dp),
            contentDescription = null,
            painter = loadPainter(R.drawable.ic_watch_live),
            colorFilter = ColorFilter.tint(textColor)
        )
        Text(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.xs2),
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs2_110_SystemSemi
        )
    }
}
