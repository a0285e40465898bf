/*
 * Immutable row holding a statistic name and its display value, with optional subtitle and config.
 */
package com.bradara.android.core.ui.card.statistics.viewmodel

import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig

class StatisticsItemRowImpl(
        override val name: String,
        override val value: String,
        override val subtitle: String?,
        override val config: StatisticsInnerCardConfig?
) : StatisticsItemRowViewModel {
    companion object {
        /**
         * Defaults let callers omit the optional fields, e.g. create("Goals", "3") yields a row
         * with null subtitle and null config.
         */
        fun create(
                name: String,
                value: String,
                subtitle: String? = null,
                config: StatisticsInnerCardConfig? = null
        ) = StatisticsItemRowImpl(name, value, subtitle, config)
    }
}
