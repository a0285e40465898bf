/*
 * Reports a clicked player's id; a lambda can implement it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

fun interface StatsAdapterListener {
    fun onPlayerClick(playerId: String)
}
