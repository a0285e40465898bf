package com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle

import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData

/**
 * This class represents the data for the Donut chart with subtitles layout component
 * @param donutChartData The data for a [DonutChartBig] item
 * @param listSubtitles The ArrayList to manage all the items in a [SingleDataRow] component
 */
internal data class DonutChartSubtitleData(
    val donutChartData: DonutChartBigData,
    val listSubtitles: ArrayList<SingleDataRowData>
)
