/*
 * Bundles the arguments for opening the event companion into one parcelable value object.
 */
package com.bradara.feature.eventcompanion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only competitionId is required; selectedTab defaults to UPDATES but may still be passed as null.
 */
@Parcelize
data class EventCompanionArgs(
    val competitionId: String,
    val preSelectedCityId: String? = null,
    val matchId: String? = null,
    val selectedTab: EventCompanionPage.ECTab? = EventCompanionPage.ECTab.UPDATES,
    val fromDeepLink: Boolean = false,
    val showSnackBar: Boolean = false,
) : Parcelable
