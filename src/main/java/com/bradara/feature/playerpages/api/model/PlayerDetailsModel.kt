/*
 * Holds one player's profile as an immutable Parcelable value: identity and names, gender, club
 * and national-team links, position, jersey numbers and physical data. Non-null fields (ids,
 * international and display names, gender, club id and name, competition id, isNationalTeam) must
 * always be supplied, while every nullable field may be absent. The player's teams nest through
 * PlayerTeams and Team.
 */
package com.bradara.feature.playerpages.api.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property must
 * have a type Parcelize can write.
 */
@Parcelize
data class PlayerDetailsModel(
    val id: String,
    val teamId: String,
    val internationalName: String,
    val displayName: String,
    val firstName: String?,
    val lastName: String?,
    val shortName: String?,
    val gender: Gender,
    val imageUrl: String?,
    val clubId: String,
    val clubName: String,
    val clubLogoUrlSmall: String?,
    val clubLogoUrlMedium: String?,
    val clubLogoUrlLarge: String?,
    val country: String?,
    val countryCode: String?,
    val fieldPosition: PlayerFieldPosition?,
    val clubPosition: String?,
    val age: Int?,
    val competitionId: String,
    val isNationalTeam: Boolean,
    val clubJerseyNumber: String?,
    val nationalJerseyNumber: String?,
    val nationalTeamId: String?,
    val nationalFieldPositionName: String?,
    val birthDate: String?,
    val dateOfDeath: String?,
    val height: Int?,
    val weight: Int?,
    val foot: PreferredFoot?,
    val playerTeams: PlayerTeams?,
) : Parcelable
