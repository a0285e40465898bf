/*
 * Pairs a round with its teams, which may be null, so both can be passed in Android parcels and
 * read or written as JSON.
 */
package com.bradara.android.core.api.rounds.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.Round
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RoundParticipants(val round: Round, val teams: List<Team>?) : Parcelable
