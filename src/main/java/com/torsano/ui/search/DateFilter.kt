package com.torsano.ui.search

import androidx.annotation.Keep

/**
 * The "date posted" choice of the search filters; value is what the search APIs get (callers send
 * "all" for ALL themselves).
 */
@Keep
enum class DateFilter(val value: String) {
    ALL("allTime"),
    PAST_24_HOURS("last24Hours"),
    LAST_WEEK("lastWeek"),
    LAST_MONTH("lastMonth"),
    LAST_YEAR("lastYear"),
}
