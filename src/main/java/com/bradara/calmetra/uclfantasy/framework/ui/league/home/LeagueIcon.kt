/*
 * Describes a league icon either as a drawable resource with a default tint or as a remote URL
 * with an optional tint.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.annotation.DrawableRes
import com.bradara.calmetra.uclfantasy.R

sealed class LeagueIcon {

    data class IconResourceId(
        @DrawableRes val id: Int,
        val tint: Int = R.color.uclfantasy_interactionHighContrast,
    ) : LeagueIcon()

    data class IconUri(
        val url: String,
        val tint: Int?,
    ) : LeagueIcon()
}
