/*
 * Builds a vertical key/value block from KeyValueData with three optional parts in a fixed order:
 * a heading, a key row and a value text. KeyValueItem reads its uiConfig and passes the alignment,
 * colour and style settings down to ColoredLabel, KeyValueRow and SecondSubtitle. A part is
 * emitted only when its data field is non-null. ColoredLabel adds a ColorSwatch bar before the
 * heading only when a heading colour is given.
 */
package com.bradara.android.core.component.ui.compose.keyvalue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData.UIConfig.SecondSubtitleTextAlignment
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRow
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun KeyValueItem(
    data: KeyValueData
) {
    // uiConfig supplies the alignment, colour and style for all three parts, so changing one of
    // its fields affects only the matching part.
    val uiConfig = data.uiConfig
    val value = data.value
    val key = data.key
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null heading drops the label entirely. A null headingTextStyle falls back to the
        // theme's m_130_SystemBold style.
        data.heading?.let {
            ColoredLabel(
                color = uiConfig.headingColor,
                text = it,
                textAlign = uiConfig.headingTextAlignment,
                headingStyle = uiConfig.headingTextStyle ?: UefaTheme.typography.m_130_SystemBold
            )
        }
        // With no key, no row is emitted and the value text moves up directly under the heading.
        key?.let {
            KeyValueRow(
                key = it,
                textAlign = uiConfig.keyTextAlignment,
                labelColor = uiConfig.keyTextColor
            )
        }
        // The value uses SecondSubtitleTextAlignment rather than TextAlign because its Circle
        // option also needs a start indent, which TextAlign cannot express.
        value?.let {
            SecondSubtitle(
                value = it,
                alignment = uiConfig.valueTextAlignment,
            )
        }

    }
}

@Composable
fun KeyValueRow(
    key: String,
    textAlign: TextAlign,
    labelColor: Color?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1F)
            .wrapContentHeight()
    ) {
        // labelColor is forwarded unchanged as circleColor, including when it is null, and
        // textAlign is forwarded unchanged as well.
        SingleDataRow(
            modifier = Modifier,
            data = SingleDataRowData(
                text = key,
                circleColor = labelColor,
                textAlignment = textAlign,
            ))
    }
}

@Composable
fun SecondSubtitle(
    value: String,
    alignment: SecondSubtitleTextAlignment,
) {
    // Circle alignment indents the text past the color swatch
    val startPadding = when (alignment) {
        SecondSubtitleTextAlignment.Center, SecondSubtitleTextAlignment.Start -> 0.dp
        SecondSubtitleTextAlignment.Circle -> UefaTheme.sizes.spacing.m
    }
    // Circle maps to the same TextAlign.Start as Start and differs only in padding. For example,
    // Circle gives start-aligned text indented by spacing.m, while Start gives start-aligned text
    // with 0.dp padding.
    val textAlign = when (alignment) {
        SecondSubtitleTextAlignment.Center -> TextAlign.Center
        SecondSubtitleTextAlignment.Start, SecondSubtitleTextAlignment.Circle -> TextAlign.Start
    }
    Text(
        text = value,
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.s_150_SystemBold,
        textAlign = textAlign,
        maxLines = 2,
        modifier = Modifier
            .fillMaxWidth(1F)
            .wrapContentHeight()
            .padding(start = startPadding),
    )
}

@Composable
fun ColoredLabel(
    color: Color?,
    text: String,
    textAlign: TextAlign,
    headingStyle: TextStyle
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a colour, both the swatch and the spacer are skipped, so the heading text starts
        // flush at the row's edge.
        if (color != null) {
            ColorSwatch(color = color)
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
        }
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(),
            color = UefaTheme.colors.neutral.text01,
            textAlign = textAlign,
            maxLines = 1,
            style = headingStyle,
        )
    }
}

@Composable
fun ColorSwatch(color: Color) {
    Row {
        // The bar has a fixed size of 12 by 18 dp. clip comes before background so that the colour
        // fills only the rounded shape; swapping their order would paint square corners.
        Box(
            modifier = Modifier
                .size(width = 12.dp, height = 18.dp)
                .clip(RoundedCornerShape(
                    UefaTheme.sizes.roundCorners.s
                ))
                .background(color = color)
        )
    }
}
