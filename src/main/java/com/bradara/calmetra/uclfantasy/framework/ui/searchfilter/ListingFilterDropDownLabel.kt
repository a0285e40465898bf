/*
 * Holds the label texts for the position, team and price filter drop-downs, each empty by default.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

data class ListingFilterDropDownLabel(
    val positionLabel: String = "",
    val teamLabel: String = "",
    val priceLabel: String = ""
)
