/*
 * Holds the data a spectator card is built from: a city id, the required top header data and
 * optional bottom data. @JvmOverloads gives Java callers constructors that skip defaulted
 * parameters.
 */
package com.bradara.android.core.component.ui.compose.spectatorcard

import androidx.annotation.DrawableRes

data class SpectatorCardModel @JvmOverloads constructor(
    val cityId: String,
    val topData: TopDataModel,
    val bottomData: BottomDataModel? = null
) {
    data class TopDataModel @JvmOverloads constructor(
        val title: String,
        val subtitle: String,
        val updates: Int,
        val iconUrl: String = "",
        val alertMessage: String?,
        val updatesText: String?
    )

    data class BottomDataModel @JvmOverloads constructor(
        @DrawableRes val iconRes: Int,
        val title: String,
        val subtitle: String?
    )
}
