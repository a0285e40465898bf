/*
 * Team record marked @Parcelize, so the plugin generates its Parcelable code. Only the id, the
 * three logo URLs, the team code and the type fields are required, and every other property may be
 * null.
 */
package com.bradara.feature.homefeed.ui.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Confederation
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElrifenFavTeam(
    val id: String,
    val internationalName: String?,
    val countryCode: String?,
    val displayNameMap: Map<String, String>?,
    val bigLogoUrl: String,
    val mediumLogoUrl: String,
    val logoUrl: String,
    val isPlaceHolder: Boolean,
    val teamCode: String,
    val typeIsNational: Boolean,
    val confederationType: Confederation?,
    val typeTeam: String,
    val teamTypeDetail: String,
    val competitionId: String?,
) : Parcelable
