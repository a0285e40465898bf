/*
 * Lays out one full-width row with a small donut chart at each end and a line of themed text
 * between them. Both charts get the data passed in for their side and are shown as given, and the
 * three children share the row's vertical centre.
 */
package com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmall
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Double Donut Row component
 * @param data The data for the component
 */
@Composable
internal fun DoubleDonutChartRow(
    data: DoubleDonutChartRowData
) {
    // The centre column has weight 1f, so the row measures both charts first and gives it all the
    // width left over. This pushes the right chart to the far edge even with Start arrangement,
    // and the text is centred in the gap between the charts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /**
         * Draw the left donut chart
         */
        DonutChartSmall(
            data = data.leftDonutChartData
        )

        /**
         * Draw the text in the center
         */
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Text(
                    text = data.centerText,
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.s_150_System
                )
            }
        )

        /**
         * Draw the right donut chart
         */
        DonutChartSmall(
            data = data.rightDonutChartData
        )
    }
}
