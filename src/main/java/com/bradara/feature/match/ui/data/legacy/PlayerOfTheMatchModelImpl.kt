/*
 * Parcelable record of the player of the match with their team details, plus a matchId that is not
 * part of PlayerOfTheMatchModel.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerOfTheMatchModelImpl(
    override val playerId: String,
    override val playerName: String,
    override val playerAvatar: String?,
    override val teamName: String,
    override val teamBadge: String,
    val matchId: String,
    override val teamId: String?,
) : Parcelable, PlayerOfTheMatchModel {
    companion object
}
