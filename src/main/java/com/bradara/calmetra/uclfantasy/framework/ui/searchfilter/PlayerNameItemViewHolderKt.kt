/*
 * Attaches a new PlayerStatsRowAdapter with a click callback that does nothing to the stats list,
 * then submits the given values to it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerRevampedBinding
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats.PlayerStatsRowAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

internal fun UclfantasyItemPlayerRevampedBinding.bindPlayerStats(statsValues: List<FilterValue>) {
    val adapter = PlayerStatsRowAdapter(itemClickCallback = {})
    rvPlayerStats.adapter = adapter
    adapter.submitList(statsValues)
}
