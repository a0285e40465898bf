/*
 * Pairs a Player with a team id, readable from JSON and passable between Android components as a
 * Parcelable.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PlayerOfTheMatch(val player: Player, val teamId: String) : Parcelable
