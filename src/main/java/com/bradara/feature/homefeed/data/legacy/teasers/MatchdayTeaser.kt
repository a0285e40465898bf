/*
 * Holds a matchday teaser's optional id, competition id and sequence number, all null by default;
 * validity depends only on id.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
data class MatchdayTeaser(
        val id: String? = null,
        val competitionId: String? = null,
        val sequenceNumber: Int? = null
): Validatable {
    override fun isValid(): Boolean = Validator.nonNull(id)
}
