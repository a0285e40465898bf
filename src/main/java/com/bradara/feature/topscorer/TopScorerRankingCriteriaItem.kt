/*
 * A list entry that pairs a title with its ranking-criteria text.
 */
package com.bradara.feature.topscorer

import com.bradara.feature.common.components.ComposeStringBuilder

data class TopScorerRankingCriteriaItem(
    val title: ComposeStringBuilder,
    val criteria: ComposeStringBuilder
) : TopScorerItem()
