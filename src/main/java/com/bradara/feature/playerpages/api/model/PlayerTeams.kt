/*
 * Pairs a player's club team and national team, each optional.
 */
package com.bradara.feature.playerpages.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerTeams(val clubTeam: Team?, val nationalTeam: Team?) : Parcelable
