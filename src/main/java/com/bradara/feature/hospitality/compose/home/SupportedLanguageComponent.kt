/*
 * Draws a notice that hospitality content is in English: one row holding a divider, a tinted
 * warning icon, a gap, the message and a second divider, then a spacer after the row. The two
 * dividers carry equal weight, so they split whatever width the icon and text leave over, and the
 * notice stays centred.
 */
package com.bradara.feature.hospitality.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun SupportedLanguageComponent() {
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding applied after weight is taken from the divider's own share, leaving a small gap
        // before the icon.
        Divider(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(end = UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.ui03,
        )
        // The icon gets an empty description rather than null, and the text beside it states the
        // notice.
        Image(
            painter = loadPainter(R.drawable.ic_warning),
            contentDescription = "",
            modifier = Modifier
                .size(UefaTheme.sizes.spacing.l),
            colorFilter = ColorFilter.tint(UefaTheme.colors.support.support03),
        )
        // Spacing between icon and text comes only from this xs gap, since neither has padding of
        // its own.
        Spacer(
            modifier = Modifier
                .width(UefaTheme.sizes.spacing.xs),
        )
        // wrapContentSize keeps the text at its natural width, so the weighted dividers absorb the
        // rest of the row.
        Text(
            modifier = Modifier
                .wrapContentSize(),
            text = stringResource(id = R.string.hospitality_content_in_english),
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_130_System,
        )
        // Mirrors the first divider, padded on its start side so the line stops short of the text.
        Divider(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(start = UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.ui03,
        )
    }
    // Emitted outside the Row, so it adds space below the notice only when the caller stacks
    // children vertically.
    Spacer(
        modifier = Modifier
            .height(UefaTheme.sizes.spacing.l),
    )
}
