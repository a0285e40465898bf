/*
 * Pairs a player with a team, as a Moshi JSON model and an Android Parcelable.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class TeamPlayer(val player: Player, val team: Team): Parcelable
