/*
 * Maps a DomesticForm onto the DomesticFormUiModel that a domestic-form row binds. Match fields
 * are copied as they are. The kick-off string is reformatted from "MM/dd/yyyy HH:mm:ss" to "d MMM"
 * through CalendarUtils. The goal, assist and card counts are expanded into an ordered event list,
 * which the row shows as icons.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform

import com.bradara.calmetra.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils

fun DomesticForm.toDomesticFormUiModel(): DomesticFormUiModel {
    return DomesticFormUiModel(
        playerId = playerId,
        teamId = teamId,
        awayTeamDisplayName = awayTeamDisplayName,
        awayTeamCode = awayTeamCode,
        homeTeamDisplayName = homeTeamDisplayName,
        homeTeamCode = homeTeamCode,
        awayScore = awayScore,
        homeScore = homeScore,
        atId = atId,
        htId = htId,
        competitionName = competitionName,
        kickOffFormattedLocalDateTime = CalendarUtils.convertDateStringToSpecifiedDateString(
            kickOffTimeLocalDateTime.orEmpty(),
            "MM/dd/yyyy HH:mm:ss",
            "d MMM"
        ),
        minutesPlayedOfficial = minutesPlayedOfficial,
        domesticFormEvents = listOf(
            DomesticFormEvent.Goal(count = goals ?: 0),
            DomesticFormEvent.Assists(count = assists ?: 0),
            DomesticFormEvent.RedCard(count = redCards ?: 0),
            DomesticFormEvent.YellowCard(count = yellowCards ?: 0),
        ).flatMap { actionType ->
            if (actionType.count > 0) {
                // Events keep the order goals, assists, red cards, yellow cards, because flatMap
                // preserves the source order. A count of 1 or 2 becomes that many events built
                // with the no-argument constructor, so each is drawn as a plain icon. A count of 3
                // or more becomes one event that keeps the count. For example, goals = 2 gives two
                // Goal() entries, and goals = 4 gives one Goal(count = 4).
                when (actionType) {
                    is DomesticFormEvent.Goal -> {
                        if (actionType.count > 2) {
                            listOf(actionType)
                        } else {
                            List(actionType.count) { DomesticFormEvent.Goal() }
                        }
                    }

                    is DomesticFormEvent.Assists -> {
                        if (actionType.count > 2) {
                            listOf(actionType)
                        } else {
                            List(actionType.count) { DomesticFormEvent.Assists() }
                        }
                    }

                    is DomesticFormEvent.RedCard -> {
                        if (actionType.count > 2) {
                            listOf(actionType)
                        } else {
                            List(actionType.count) { DomesticFormEvent.RedCard() }
                        }
                    }

                    is DomesticFormEvent.YellowCard -> {
                        if (actionType.count > 2) {
                            listOf(actionType)
                        } else {
                            List(actionType.count) { DomesticFormEvent.YellowCard() }
                        }
                    }
                }
            } else {
                // A count of zero adds nothing, and so does a null count, since null was turned
                // into 0 above. A match with no goals, assists or cards therefore gets an empty
                // event list.
                emptyList()
            }
        },
    )
}
