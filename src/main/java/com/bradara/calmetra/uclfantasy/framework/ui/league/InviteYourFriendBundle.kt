package com.bradara.calmetra.uclfantasy.framework.ui.league

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * Parcelable bundle carrying the private league invite details.
 */
@Parcelize
data class InviteYourFriendBundle(
    val privateLeagueCode: String? = null,
    val privateLeagueLink: String? = null,
    val privateLeagueDownload: String? = null,
    val privateLeagueShare: String? = null
) : Parcelable
