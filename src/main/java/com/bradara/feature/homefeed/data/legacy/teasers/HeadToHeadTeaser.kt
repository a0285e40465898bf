/*
 * Holds a head-to-head teaser whose matchId and both teams are fixed at construction, parcelable
 * and read from JSON by HeadToHeadTeaserJsonAdapter; isValid requires a non-empty matchId.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
open class HeadToHeadTeaser(val matchId: String, val homeTeam: TeamApiModel, val awayTeam: TeamApiModel) : BaseTeaser(), Validatable, Parcelable {

    override fun isValid(): Boolean = Validator.nonEmpty(matchId)
}
