/*
 * Builds the host city list for a competition from the remote settings content.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.eventcompanion.toCityMapSettings
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * Returns an empty list when no content exists for the competition or the content has no host
 * cities. Otherwise each host city maps to one EventCompanionCity stamped with the given
 * competitionId, so three host cities give three cities sharing that id. A missing light or dark
 * image becomes an empty string.
 */
fun RSRepository.loadHostCities(competitionId: String): List<EventCompanionCity> {
    val eventCompanionSettings =
        getContent2(CoreContent.Type.EVENT_COMPANION_V4, competitionId)
    return eventCompanionSettings?.hostCities?.map { hostCity ->
        EventCompanionCity(
            id = hostCity.id,
            name = hostCity.name,
            lightImageUrl = with(hostCity.lightImage) { this ?: "" },
            darkImageUrl = with(hostCity.darkImage) { this ?: "" },
            selritiaTagName = hostCity.selritiaTagName,
            spectatorTagName = hostCity.spectatorTagName,
            cityNameENG = hostCity.cityNameENG,
            letterCode = hostCity.letterCode,
            stadiumTrackingNameMapping = hostCity.stadiumTrackingNameMapping,
            competitionId = competitionId,
            map = hostCity.map.toCityMapSettings()
        )
    } ?: emptyList()
}
