/*
 * Draws one 48dp-high tab with a centred title and, when selected, a 3dp rounded indicator bar
 * along the bottom. The title's laid-out size is written into remembered state through
 * onTextLayout. The indicator reads that state to work out its width. So the indicator picks up
 * the measured size only after the text has laid out, and recomposes whenever that size changes.
 */
package com.bradara.android.core.component.ui.compose.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * indicatorColor defaults to the title colour, so callers pass it only when the bar should differ
 * from the text.
 */
@Composable
fun TabComponent(
    titleText: String,
    color: Color,
    selected: Boolean,
    indicatorColor: Color = color
) {

    // Size of the laid-out title, used to size the selection indicator; unset until the first layout
    val textWidth = remember { mutableStateOf(IntSize(Int.MIN_VALUE, Int.MIN_VALUE)) }

    Box(
        modifier = Modifier.height(48.dp)
    ) {

        // The text spans the box width with spacing.m padding on each side, and it reports its
        // measured size on every layout.
        Text(
            titleText,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.m
                ),
            color = color,
            style = UefaTheme.typography.s_130_SystemSemi,
            textAlign = TextAlign.Center,
            onTextLayout = { textWidth.value = it.size }
        )

        // Only a selected tab draws the indicator, so an unselected tab shows the title alone.
        if (selected) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .width(with(LocalDensity.current) {
                        // Adds spacing.m twice, matching the text's padding on both sides, to the
                        // text width converted from pixels; for example, 200px at density 2 gives
                        // 100dp plus twice spacing.m.
                        UefaTheme.sizes.spacing.m * 2 + textWidth.value.width.toDp()
                    })
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs2))
                    .background(indicatorColor, RectangleShape)
                    .align(Alignment.BottomCenter)
            )
        }

    }

}
