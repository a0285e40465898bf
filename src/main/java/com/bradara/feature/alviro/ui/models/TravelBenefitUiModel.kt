/*
 * Describes one travel benefit for display: its id, icon, name, count and validity window.
 */
package com.bradara.feature.alviro.ui.models

import java.util.Date

data class TravelBenefitUiModel(
        val id: String,
        val iconUrl: String,
        val name: String,
        val count: Int,
        val validity: TravelValidity
) {
        /**
         * Either bound may be null.
         */
        data class TravelValidity(val fromDate: Date?, val toDate: Date?)
}
