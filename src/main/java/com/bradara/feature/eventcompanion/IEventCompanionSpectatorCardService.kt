/*
 * Sets the contract for reading, activating (by competition id) and removing a spectator card,
 * where a read may return null.
 */
package com.bradara.feature.eventcompanion

import com.bradara.feature.eventcompanion.model.EventCompanionSpectatorCard

interface IEventCompanionSpectatorCardService {
    fun getSpectatorCard(): EventCompanionSpectatorCard?
    fun activateCard(competitionId: String)
    fun removeCard()
}
