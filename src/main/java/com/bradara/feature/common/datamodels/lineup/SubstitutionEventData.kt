/*
 * Models a substitution as a match event, adding the incoming player and an optional team logo to
 * the inherited event fields.
 */
package com.bradara.feature.common.datamodels.lineup

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class SubstitutionEventData(
    override val id: String,
    override val matchId: String,
    override val primaryPlayer: PlayerBaseData,
    override val minuteDisplayString: String,
    val playerIn: PlayerBaseData,
    val teamLogo: ClubLogoData?
) : MatchEventData(id, matchId, primaryPlayer, minuteDisplayString)
