/*
 * Contract for the pots screen view model: a mutable screen state plus handlers for team and pot
 * taps.
 */
package com.bradara.feature.draw.pots

import kotlinx.coroutines.flow.MutableStateFlow

interface IPotsScreenViewModel {

    val state: MutableStateFlow<PotsScreenState>

    fun onTeamClick(id: String)

    fun onPotClick(id: String)
}
