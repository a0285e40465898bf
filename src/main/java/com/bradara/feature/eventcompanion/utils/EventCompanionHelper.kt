/*
 * Assembles display data for the event companion main screen: one translated text bundle for the
 * screen and one switcher item per host city. All translations come from
 * ECLanguageService.resolveTranslation for a single competition id. createCitySwitcherItem builds
 * each city item. It picks the label shown under a city from three things: whether it is the
 * user's city, whether it is selected, and the earliest upcoming ticketed match there.
 * createDefaultCitySwitcherItem is a preset of it for other cities.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * hasCities only chooses between the filled and empty descriptions of the cities section. The fan
 * pass button text comes from the AlviRoStrings keys.
 */
fun createEventCompanionTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String,
    hasCities: Boolean
): EventCompanionScreenStateModel.Translations {
    // Fills eleven fields, each with its own resolveTranslation call, so the competition language
    // is resolved once per field.
    return EventCompanionScreenStateModel.Translations(
        alviRoButtonText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            AlviRoStrings.ALVIRO_BUTTON
        ),
        myCityTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.MY_CITY_TITLE
        ),
        myCitiesTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.MY_CITIES_TITLE
        ),
        switcherOthersTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.SWITCHER_OTHERS_TITLE
        ),
        welcomeTextTitle = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.WELCOME_TO
        ),
        openMapTextShort = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.MAP_TAB
        ),
        openMapTextFull = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.OPEN_MAP_TAB
        ),
        yourTicketsText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.YOUR_TICKETS
        ),
        noCitiesText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.NO_CITIES
        ),
        settingsText = ecLanguageService.resolveTranslation(
            eventCompanionCompetitionId,
            ECStrings.SETTINGS
        ),
        switcherDescription = if (hasCities) {
            ecLanguageService.resolveTranslation(
                eventCompanionCompetitionId,
                ECStrings.YOUR_CITIES_SECTION_DESCRIPTION
            )
        } else {
            ecLanguageService.resolveTranslation(
                eventCompanionCompetitionId,
                ECStrings.YOUR_CITIES_EMPTY_SECTION_DESCRIPTION
            )
        }
    )
}

/**
 * Not my city, so nextMatchDate is always null and the empty texts and ticket list are never
 * read.
 */
fun createDefaultCitySwitcherItem(city: EventCompanionCity): EventCompanionCitySwitcherItem {
    return createCitySwitcherItem(
        city = city,
        tickets = listOf(),
        isMyCity = false,
        isSelected = false,
        yourHostCityText = "",
        yourNextMatchText = ""
    )
}

fun createCitySwitcherItem(
    city: EventCompanionCity,
    tickets: List<EventCompanionTicket>,
    isMyCity: Boolean,
    isSelected: Boolean,
    yourHostCityText: String,
    yourNextMatchText: String
): EventCompanionCitySwitcherItem {
    // Only tickets for this city id whose match is still UPCOMING count; all other statuses are
    // ignored. The filter runs even when the result goes unused.
    val ticketsForThisCity = tickets.filter {
        (it.city.id == city.id
                && it.ticket.match.status == MatchStatusModel.UPCOMING)
    }
    // Earliest match date among the remaining tickets, or null when none are left.
    val upcomingHostCityMatchTime: Date? = ticketsForThisCity.minByOrNull {
        it.ticket.match.matchDate
    }?.ticket?.match?.matchDate
    return EventCompanionCitySwitcherItem(
        eventCompanionCity = city,
        nextMatchDate = if (!isMyCity) {
            // Order matters: not being my city wins over selection, and selection wins over the
            // date. A selected my-city therefore shows yourHostCityText even when it has an
            // upcoming match.
            null
        } else if (isSelected) {
            yourHostCityText
        } else if (upcomingHostCityMatchTime != null) {
            // The pattern gives the day without padding and the short month name, in the default
            // locale.
            val time = SimpleDateFormat("d MMM").format(upcomingHostCityMatchTime)
            // Every %s in the text is replaced, so "Next: %s" becomes "Next: " followed by the
            // formatted day and month.
            yourNextMatchText.replace("%s", time)
        } else {
            // A my-city that is not selected and has no upcoming ticketed match shows no date.
            null
        }
    )
}
