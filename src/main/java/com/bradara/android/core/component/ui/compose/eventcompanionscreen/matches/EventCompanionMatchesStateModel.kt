/*
 * Holds what Content draws: the rows, an optional index to scroll to, and the match row
 * translations.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations

data class EventCompanionMatchesStateModel(
    val items: List<EventCompanionMatchesScreenItem>,
    val scrollTo: Int?,
    val translations: MatchItemTranslations,
)
