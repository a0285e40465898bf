/*
 * Contract for a collapsible statistics card: a title, its stat rows, an expanded flag, and expand
 * and collapse actions.
 */
package com.bradara.android.core.component.ui.statistics.stuff.viewmodels

import com.bradara.feature.common.components.ComposeStringBuilder

interface StatsCollapsibleCardViewModel {

    val title: ComposeStringBuilder

    val rows: List<StatsRowViewModel>

    val isExpanded: Boolean

    fun expand()

    fun collapse()
}
