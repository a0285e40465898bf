/*
 * Provides a StatsType lookup by column type string, and the DiffUtil callback
 * PlayerStatsRowAdapter uses for FilterValue items.
 */
@file:JvmName("PlayerStatsRowAdapterKt")

package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

/**
 * Takes the first entry with an equal type, so a null or unknown string falls back to DEFAULT.
 */
fun String?.toStatsType(): StatsType = StatsType.entries.firstOrNull { it.type == this } ?: StatsType.DEFAULT

val filterValueItemComparator: DiffUtil.ItemCallback<FilterValue> = object : DiffUtil.ItemCallback<FilterValue>() {
    override fun areItemsTheSame(oldItem: FilterValue, newItem: FilterValue): Boolean {
        // Cells match by column sortKey, so a new value in the same column is diffed as a change
        // rather than a remove and insert.
        return oldItem.filterHeader.transferFilterColumn.sortKey == newItem.filterHeader.transferFilterColumn.sortKey
    }

    override fun areContentsTheSame(oldItem: FilterValue, newItem: FilterValue): Boolean {
        return oldItem == newItem
    }

    // PlayerStatsRowAdapter overrides only the two-argument onBindViewHolder, so this payload is
    // ignored and a full load runs.
    override fun getChangePayload(oldItem: FilterValue, newItem: FilterValue): Bundle {
        return bundleOf(
            "alpha" to newItem.alpha,
            "value" to newItem.value,
            "star" to newItem.star,
            "skill" to newItem.skill,
            "filterHeader" to newItem.filterHeader
        )
    }
}
