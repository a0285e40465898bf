/*
 * Maps match event API data into display values: an event actor becomes lineup base data when it
 * has both a person and a team, and an event's time becomes a minute string.
 */
package com.bradara.android.core.component.events

import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.feature.common.api.competition.models.Coach
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.common.datamodels.lineup.PlayerBaseData
import com.bradara.feature.match.api.model.event.EventActor
import com.bradara.feature.match.api.model.event.EventResponse

object MatchEventDataBuilder {

    fun toPlayerBaseData(actor: EventActor?): PlayerBaseData? {
        val person = actor?.person
        val team = actor?.team
        // If the actor, its person or its team is null, the result is null instead.
        if (person != null && team != null) {
            val id: String
            val fieldPositionNames: Map<Language, String>?
            when (person) {
                is Player -> {
                    id = person.id
                    // Position names come from the player's secondary names, with null-valued
                    // entries dropped by filterNullValues.
                    fieldPositionNames = person.getSecondaryNames().filterNullValues()
                }
                is Coach -> {
                    // A coach's id comes from its nested person; when that is absent, the id
                    // becomes an empty string.
                    id = person.person?.id.orEmpty()
                    // coach has no field position
                    fieldPositionNames = null
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val localizedFieldPosition = LanguageHelper.getLocalized(fieldPositionNames)
            val teamName = team.displayName
            val teamId = team.id
            return PlayerBaseData(id, person.imageUrl, person.localizedName, localizedFieldPosition, teamName, teamId)
        } else {
            return null
        }
    }

    fun formatEventTime(response: EventResponse): String? {
        // A null event time passes null for both minutes; the meaning of the true flag belongs to
        // MatchWrapperHelper.
        return MatchWrapperHelper.formatMinute(response.time?.minute, response.time?.injuryMinute, true)
    }
}
