/*
 * Coach model read by Moshi and parcelled between Android components. imageUrl is passed to the
 * EventActorPerson superclass, and person may be null.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coach(
    override val imageUrl: String?,
    val person: CoachPerson?,
) : Parcelable, EventActorPerson(imageUrl) {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CoachPerson(
        val id: String,
        val gender: Gender,
        val countryCode: String?,
        val translations: CoachTranslations,
    ) : Parcelable
}
