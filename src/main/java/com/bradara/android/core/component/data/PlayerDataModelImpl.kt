package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so each field type must be one Parcelize can
 * serialize. Only id, displayName, gender and internationalName are non-null; every other field
 * can be null, including after unparcelling, and callers must handle that.
 */
@Parcelize
data class PlayerDataModelImpl(
    override val id: String,
    override val shortName: String?,
    override val firstName: String?,
    override val lastName: String?,
    override val displayName: String,
    override val gender: Gender,
    override val internationalName: String,
    override val imageUrl: String?,
    override val fieldPosition: PlayerFieldPosition?,
    override val fieldPositionName: String?,
    override val countryCode: String?,
    override val countryName: String?,
    override val age: Int?,
    override val clubId: String?,
    override val clubJerseyNumber: String?,
    override val nationalJerseyNumber: String?,
    override val nationalTeamId: String?,
    override val nationalFieldPositionName: String?,
    override val birthDate: String?,
    override val deathDate: String?,
    override val height: Int?,
    override val weight: Int?,
    override val foot: PreferredFoot?
) : PlayerDataModel, Parcelable
