/*
 * Draws a 48dp-tall row in which an optional icon sits beside a box holding a label and value
 * line, with a single fade bar along its bottom edge. HorizontalCompleteDataRow places the icon,
 * works out the start padding from whether the icon exists, and passes the text fields to
 * ValueTexts and the bar item to FadeBars.
 */
package com.bradara.android.core.component.ui.compose.listvalues

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.FadeBars
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Lays out a label that fills whatever width is left, then the value, then an optional " / max"
 * suffix, all centred vertically.
 */
@Composable
fun ValueTexts(
    modifier: Modifier,
    text: String,
    valueText: String,
    maxValueText: String?
) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight(1f) column takes the space the two value texts do not need, so the value
        // texts stay pressed against the end of the row.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_110_SystemBold
            )
        }

        Text(
            text = valueText,
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi
        )

        // When maxValueText is null no suffix is drawn; for valueText "7" and maxValueText "10"
        // the row ends with "7 / 10", the suffix in the dimmer text02 colour.
        maxValueText?.let {
            Text(
                text = " / $it",
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
        }
    }
}

@Composable
fun HorizontalCompleteDataRow(
    data: HorizontalCompleteDataRowData
) {
    // A fixed 48dp height bounds the inner fillMaxSize box, so the centred texts and the
    // bottom-aligned bar share that height.
    Box(
        modifier = Modifier.fillMaxWidth().height(48.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        ) {
            data.icon?.let {
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).align(Alignment.CenterVertically)
                )
            }

            // The 16dp gap is added only when the icon is drawn, so rows without an icon start the
            // texts flush at the start edge.
            val padding = if (data.icon != null) 16.dp else 0.dp

            Box(modifier = Modifier.fillMaxSize().padding(start = padding)) {
                ValueTexts(
                    modifier = Modifier.align(Alignment.Center),
                    text = data.text,
                    valueText = data.valueText,
                    maxValueText = data.maxValueText
                )

                // FadeBars takes a list, so the single bar item is wrapped in a one-element list.
                FadeBars(
                    modifier = Modifier.align(Alignment.BottomStart),
                    dataList = listOf(data.barItem)
                )
            }
        }
    }
}
