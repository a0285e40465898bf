/*
 * Reads remote settings content for a competition and turns it into home feed inputs. These are
 * the event companion host cities, a default list of bracket-like content types, and a check of
 * whether the draw's enabled round modes match a given set of round modes.
 */
package com.bradara.feature.homefeed.presentation.utils

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.eventcompanion.toCityMapSettings
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.models.DrawAPIModel

/**
 * Missing content or a null hostCities gives an empty list. Missing light or dark images become
 * empty strings, and every city is tagged with the requested competitionId.
 */
internal fun RSRepository.getEventCompanionCities(competitionId: String): List<EventCompanionCity> {
    val content = getContent(CoreContent.Type.EVENT_COMPANION_V4, competitionId)

    return content?.hostCities?.map { city ->
        EventCompanionCity(
            id = city.id,
            name = city.name,
            lightImageUrl = city.lightImage.orEmpty(),
            darkImageUrl = city.darkImage.orEmpty(),
            selritiaTagName = city.selritiaTagName,
            spectatorTagName = city.spectatorTagName,
            cityNameENG = city.cityNameENG,
            letterCode = city.letterCode,
            stadiumTrackingNameMapping = city.stadiumTrackingNameMapping,
            competitionId = competitionId,
            map = city.map.toCityMapSettings()
        )
    }.orEmpty()
}

/**
 * Builds a new list of these seven types on each call, always in this order.
 */
internal fun defaultBracketTypes(): List<CoreContent.Type> =
    listOf(
        CoreContent.Type.FANTASY,
        CoreContent.Type.PREDICTOR_V2,
        CoreContent.Type.BRACKET,
        CoreContent.Type.TOURNAMENT_BRACKET,
        CoreContent.Type.KNOCKOUT_BRACKET,
        CoreContent.Type.QUIZ,
        CoreContent.Type.MORE_OR_LESS
    )

internal fun RSRepository.hasMatchingRoundMode(
    competitionId: String,
    modes: List<DrawAPIModel.Round.RoundDetails.Mode?>,
): Boolean {
    val enabledRoundModes = getContent(CoreContent.Type.DRAW, competitionId)?.enabledRoundModes

    // Null or empty enabled modes mean no match, and the given modes are not checked at all.
    if (enabledRoundModes.isNullOrEmpty()) return false

    // Returns true when at least one enabled mode has its counterpart in modes. For example,
    // enabled [GROUP] with modes [null, KNOCK_OUT] gives false, and adding GROUP to modes makes it
    // true. Null entries in modes never match.
    return enabledRoundModes.any { mode ->
        when (mode) {
            Content.DrawRoundMode.GROUP ->
                modes.any { it == DrawAPIModel.Round.RoundDetails.Mode.GROUP }

            Content.DrawRoundMode.KNOCK_OUT ->
                modes.any { it == DrawAPIModel.Round.RoundDetails.Mode.KNOCK_OUT }

            Content.DrawRoundMode.FINAL -> modes.any { it == DrawAPIModel.Round.RoundDetails.Mode.FINAL}
        }
    }
}
