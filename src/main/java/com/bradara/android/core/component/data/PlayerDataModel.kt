package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot

/**
 * A player's profile: names, picture, positions, nationality, club and national-team numbers and
 * body data. Only id, displayName, gender and internationalName are always there.
 */
interface PlayerDataModel : Parcelable {
    val id: String
    val shortName: String?
    val firstName: String?
    val lastName: String?
    val displayName: String
    val gender: Gender
    val internationalName: String
    val imageUrl: String?
    val fieldPosition: PlayerFieldPosition?
    val fieldPositionName: String?
    val countryCode: String?
    val countryName: String?
    val age: Int?
    val clubId: String?
    val clubJerseyNumber: String?
    val nationalJerseyNumber: String?
    val nationalTeamId: String?
    val nationalFieldPositionName: String?
    val birthDate: String?
    val deathDate: String?
    val height: Int?
    val weight: Int?
    val foot: PreferredFoot?
}
