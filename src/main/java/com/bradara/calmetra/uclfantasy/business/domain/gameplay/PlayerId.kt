package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import java.io.Serializable

/**
 * A player's entry in a user team as the team feed sends it: his place in the team (bench
 * position, captaincy, substitutions) and his figures for the match day.
 */
data class PlayerId(
    val autosubflag: Int?,
    val benchposition: Int?,
    val capchgflag: Int?,
    val id: Int?,
    val isActive: Int?,
    val iscaptain: Int?,
    val isplayed: Int?,
    val isredcard: Int?,
    val lineupStatus: String?,
    val mhdate: String?,
    val minutesingame: Int?,
    val momflag: Int?,
    val overallpoints: Double?,
    val overallpointsnew: Double?,
    val playerstatus: String?,
    val RC: Int?,
    val skill: Int?,
    val teamid: Int?,
    val value: Double?,
    val vscountrycode: String?,
    val vsteamloc: String?
) : Serializable
