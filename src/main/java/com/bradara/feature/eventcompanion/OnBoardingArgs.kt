/*
 * Holds the onboarding arguments as a Parcelable, generated by Parcelize, so they can pass through
 * a Bundle. Only competitionId is required, and by default there is no selected tab and every
 * entry-source flag is false.
 */
package com.bradara.feature.eventcompanion

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.RsTab
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoardingArgs(
    val competitionId: String,
    val selectedTab: RsTab? = null,
    val fromDeepLink: Boolean = false,
    val fromEcAlviRoButton: Boolean = false,
    val fromMapButton: Boolean = false
) : Parcelable
