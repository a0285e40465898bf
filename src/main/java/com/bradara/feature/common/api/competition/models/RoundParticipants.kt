/*
 * Pairs a round with its teams; parcelable, with a Moshi JSON adapter generated for it.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RoundParticipants(
    val round:Round,
    val teams:List<Team>
):Parcelable
