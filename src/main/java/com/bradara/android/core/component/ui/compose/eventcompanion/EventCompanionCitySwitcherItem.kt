/*
 * Adapts an EventCompanionCity to SwitcherItem for the switcher lists, taking id, localized name
 * and dark image from the city and the subtitle from the nullable nextMatchDate.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

data class EventCompanionCitySwitcherItem(
    val eventCompanionCity: EventCompanionCity,
    val nextMatchDate: String?
) : SwitcherItem<EventCompanionCitySwitcherItem> {

    /**
     * Every item returns the same placeholder drawable, whatever the city.
     */
    override fun iconRes(): Int? = R.drawable.city_placeholder

    override fun imageUrl(): Any? = eventCompanionCity.darkImageUrl

    override fun id(): String = eventCompanionCity.id

    override fun title(): String = eventCompanionCity.getNameLocalized()

    override fun subtitle(): String? = nextMatchDate
}
