/*
 * Holds the team that won for a competition teaser, and counts itself valid only when
 * Validator.nonNull accepts that winner.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
class CompetitionWinnerTeaser(
    val winner: TeamApiModel
) : BaseTeaser(), Validatable {

    override fun isValid(): Boolean = Validator.nonNull(winner)
}
