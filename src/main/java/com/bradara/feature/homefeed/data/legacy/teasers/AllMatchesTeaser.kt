/*
 * Models a round's match-list teaser that Moshi reads through a generated adapter. It judges its
 * own validity. The round must always be valid. What else is needed depends on the round: group
 * rounds need matchdays, one-leg knockouts need nothing more, and any other round needs a valid
 * leg.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.RoundModeTypeModel

@JsonClass(generateAdapter = true)
data class AllMatchesTeaser(
    @Json(name = "matchdays")
    val matchdays: List<MatchdayTeaser>,
    @Json(name = "type")
    val type: String?,
    @Json(name = "leg")
    val leg: LegContext?,
    @Json(name = "round")
    val round: RoundTeaser,
) : BaseTeaser(), Validatable {

    @JsonClass(generateAdapter = true)
    data class LegContext(
        @Json(name = "number")
        val number: Int? = null
    ) : Validatable {
        /**
         * The leg counts as valid only when Validator.greaterThanZero accepts its number.
         */
        override fun isValid(): Boolean = Validator.greaterThanZero(number)
    }

    /**
     * Mode is tested before modeType, so a GROUP round with an empty matchdays list is invalid
     * even when its leg is set and valid.
     */
    override fun isValid(): Boolean = Validator.isValid(round) && if (RoundModeModel.GROUP == round.mode) {
        Validator.nonEmpty(matchdays)
    } else if (RoundModeTypeModel.KNOCK_OUT_ONE_LEG == round.modeType) {
        // A one-leg knockout has no leg to describe, so a missing or invalid leg is accepted here.
        true
    } else {
        Validator.isValid(leg)
    }

}
