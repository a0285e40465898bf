/*
 * Holds a player's identity, club, country, position and competition data as a Parcelable value.
 * The @Parcelize plugin generates the code that writes it to a Parcel and reads it back.
 */
package com.bradara.android.core.ui.player

import android.os.Parcelable
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import kotlinx.parcelize.Parcelize

/**
 * Nullable fields may be absent. The id, names, club id and name, competition id and
 * isNationalTeam are always required.
 */
@Parcelize
data class PlayerDetailsModel(
    val id: String,
    val internationalName: String,
    val displayName: String,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
    val clubId: String,
    val clubName: String,
    val clubLogoUrlSmall: String?,
    val clubLogoUrlMedium: String?,
    val clubLogoUrlLarge: String?,
    val country: String?,
    val countryCode: String?,
    val fieldPosition: PlayerFieldPosition?,
    val position: String?,
    val age: Int?,
    val jerseyNumber: Int?,
    val competitionId: String,
    val isNationalTeam: Boolean,
) : Parcelable
