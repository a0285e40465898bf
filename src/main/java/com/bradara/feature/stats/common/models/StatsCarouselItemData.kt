/*
 * Holds one stats carousel group: title, untyped items, stats type, tracking value and a CTA
 * callback.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.components.ComposeStringBuilder

data class StatsCarouselItemData(
    val groupName: ComposeStringBuilder,
    val items: ArrayList<*>,
    val type: Stats.Type,
    val trackingActionValue: String,
    val onCarouselCtaClick: (Stats.Type) -> Unit = { }
)
