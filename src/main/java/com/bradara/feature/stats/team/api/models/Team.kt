package com.bradara.feature.stats.team.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.TeamTranslations
import com.bradara.feature.common.datamodels.general.Confederation
import kotlinx.parcelize.Parcelize

/**
 * Moshi parses Team through a generated adapter, and Parcelize lets it pass through a Parcel.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Team(
    val id: String,
    val internationalName: String?,
    val countryCode: String?,
    val translations: TeamTranslations?,
    val bigLogoUrl: String,
    val mediumLogoUrl: String,
    val logoUrl: String,
    val isPlaceHolder: Boolean,
    val typeIsNational: Boolean,
    val confederationType: Confederation?,
    val typeTeam: String,
    val teamTypeDetail: String,
    val competitionId: String?
) : Parcelable {
    /**
     * Worked out once, on first access. A null internationalName gives an empty string. Because it
     * is not a constructor property, it is left out of equals, copy and the parcel.
     */
    val lazyName by lazy { internationalName.orEmpty() }
    /**
     * Same as lazyName, but for countryCode.
     */
    val lazyCode by lazy { countryCode.orEmpty() }

}
