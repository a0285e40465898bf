/*
 * Describes one team with its logo, link and confederation, passed as a Parcelable.
 */
package com.bradara.feature.playerpages.api.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.Confederation
import kotlinx.parcelize.Parcelize

/**
 * shouldOpenInBrowser and url are independent, so url can be null even when the flag is true.
 */
@Parcelize
data class Team(
    val name: String,
    val id: String,
    val logoData: ClubLogoData?,
    val shouldOpenInBrowser: Boolean,
    val url: String?,
    val confederation: Confederation?,
    val isNationalTeam: Boolean,
) : Parcelable
