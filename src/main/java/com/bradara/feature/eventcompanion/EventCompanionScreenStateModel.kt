/*
 * Holds the whole event companion screen state as one immutable value: tab pages with the selected
 * index, the selected city with the user's and all city lists, ticket and button flags, and a
 * nested set of translated texts. A view model publishes each change as a new copy, and
 * canSwitchCity is computed from allCities rather than stored.
 */
package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.feature.common.components.snackbar.SnackbarData

/**
 * selectedPageIndex is meant to index tabItems, while the nullable selectedCity and
 * citySwitchSnackBarData let a state carry no city and no snackbar.
 */
data class EventCompanionScreenStateModel(
    val welcomeText: String,
    val profileIconUrl: String,
    val tabItems: List<EventCompanionPage>,
    val selectedPageIndex: Int,
    val selectedCity: EventCompanionCitySwitcherItem?,
    val myCities: List<EventCompanionCitySwitcherItem>,
    val allCities: List<EventCompanionCitySwitcherItem>,
    val userHasTickets: Boolean,
    val displayAlviRoButton: Boolean,
    val showAlviRoNotificationBadge: Boolean,
    val festivalsArticleId: String,
    val translations: Translations,
    val citySwitchSnackBarData: SnackbarData?,
    val settingsEnabled: Boolean,
) {

    /** The user may switch cities when the competition has more than one host city. */
    val canSwitchCity: Boolean get() = allCities.size > 1

    /**
     * Groups every translated text into one value, so data class equality also covers the texts
     * and a changed string alone gives a new state.
     */
    data class Translations(
        val alviRoButtonText: String,
        val myCityTitle: String,
        val myCitiesTitle: String,
        val switcherOthersTitle: String,
        val welcomeTextTitle: String,
        val openMapTextShort: String,
        val openMapTextFull: String,
        val yourTicketsText: String,
        val noCitiesText: String,
        val settingsText: String,
        val switcherDescription: String,
    )
}
