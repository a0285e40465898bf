/*
 * Historical match header: an overriding title plus an optional secondary title, null by default.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

data class HistoricalMatchHeaderData(
    override val title: ComposeStringBuilder,
    val secondaryTitle: ComposeStringBuilder? = null,
) : BaseMatchUnitHeaderData(title)
