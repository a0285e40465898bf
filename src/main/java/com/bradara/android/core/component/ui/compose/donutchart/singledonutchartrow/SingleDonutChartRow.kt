/*
 * Lays out one full-width row with a text label on each side and a fixed-size donut chart between
 * them, with a caption drawn over the chart's centre. The two labels share all the width left
 * after the chart, so the chart holds its size and long labels wrap instead of pushing it aside.
 * All texts and chart slices come from one SingleDonutChartRowData.
 */
package com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartBig
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SingleDonutChartRow(data: SingleDonutChartRowData) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
            Text(
                modifier = Modifier.weight(1f, true),
                text = data.leftDisplayText,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi
            )


        // The box is a fixed 123dp square, and the padding shrinks the chart's area inside it to
        // 123dp minus twice spacing.m.
        Box(modifier = Modifier
            .width(123.dp)
            .height(123.dp)
            .padding(UefaTheme.sizes.spacing.m), contentAlignment = Alignment.Center) {
            DonutChartBig(dataList = data.donutChartData)

            // The caption is declared after the chart, so the Box draws it on top of the chart,
            // centred in the ring.
            Text(modifier = Modifier.wrapContentHeight().wrapContentWidth().padding(UefaTheme.sizes.spacing.m), text = data.donutDisplayText, style = UefaTheme.typography.s_110_SystemBold, color = UefaTheme.colors.neutral.text02, textAlign = TextAlign.Center)
        }

            Text(
                modifier = Modifier.weight(1f, true),
                text = data.rightDisplayText,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi,
                textAlign = TextAlign.End,
            )

    }
}
