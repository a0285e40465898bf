/*
 * Draws a 56dp-tall row with left, middle and right texts centred over up to two horizontal bars.
 * HorizontalTwoValueRow hands the three strings to LabelledTextsRow, gathers the non-null bar
 * items into a list and passes them to Bars through HorizontalBars, which stretches them to full
 * width.
 */
package com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.bars.Bars
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalBars(
    modifier: Modifier,
    list: ArrayList<BarItem>
) {
    Bars(modifier.fillMaxWidth().wrapContentHeight(), list)
}

@Composable
fun HorizontalTwoValueRow(
    data: HorizontalTwoValueRowData
) {
    Box(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LabelledTextsRow(
            Modifier.align(Alignment.Center),
            data.leftText,
            data.middleText,
            data.rightText
        )

        // listOfNotNull keeps left-before-right order and drops missing items, so the list holds
        // zero, one or two bars.
        val bars = ArrayList(listOfNotNull(data.barItemLeft, data.barItemRight))

        // With both bar items null, no bars are composed and only the texts are drawn.
        if (bars.isNotEmpty()) {
            HorizontalBars(Modifier.align(Alignment.BottomStart), bars)
        }
    }
}

/**
 * The side texts wrap their content and SpaceBetween keeps them at the edges, while the weighted
 * middle column takes the remaining width and centres its text.
 */
@Composable
fun LabelledTextsRow(modifier: Modifier, leftText: String, middleText: String, rightText: String) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = leftText,
            modifier = Modifier.wrapContentWidth(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi,
            textAlign = TextAlign.Start
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = middleText,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_110_SystemBold,
                textAlign = TextAlign.Center
            )
        }
        Text(
            text = rightText,
            modifier = Modifier.wrapContentWidth(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi,
            textAlign = TextAlign.End
        )

    }
}
