/*
 * Describes the matches section of a settings page: title, optional subtitle and last-update
 * stamp, places with their matches, login state, empty-state icon and texts. The tickets list has
 * the same ECOPlace type that YourMatchesLazyContent expands into rows.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import androidx.compose.ui.graphics.Color
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations

data class EcYourMatchesUiModel(
    val title: String,
    val subtitle: String?,
    val lastUpdatedTime : LastUpdateTimeModel?,
    val tickets: List<ECOPlace>,
    val yourMatchesTranslations: TicketsScreenTranslations,
    val isUserLoggedIn: Boolean,
    val emptyIconResId: Int,
    val ecSettingsTranslations: EcSettingTranslations
){
    /**
     * Pairs a preformatted time string with the colour it is drawn in; the time is kept as text
     * and never parsed here.
     */
    data class LastUpdateTimeModel(
        val time: String,
        val color: Color
    )
    /**
     * Texts for the logged-out message, the login button and the empty-list message.
     */
    data class EcSettingTranslations(
        val notLoggedInMessage: String,
        val loginButtonText: String,
        val emptyMessage: String
    )
}
