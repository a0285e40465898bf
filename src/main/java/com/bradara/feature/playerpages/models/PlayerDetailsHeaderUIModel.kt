/*
 * Holds everything the player details header displays: names, team ids and mapped teams, media,
 * position, share and avatar links, and display flags.
 */
package com.bradara.feature.playerpages.models

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.header.detail.HeaderMediaContent
import com.bradara.feature.playerpages.api.model.PlayerTeams

/**
 * Most fields are nullable, so callers must handle missing names, ids, teams and URLs. Gender,
 * headerMediaContent and the Boolean flags are always set. firstTeam and secondTeam are already
 * mapped TeamUIModel values, kept alongside the raw playerTeams.
 */
data class PlayerDetailsHeaderUIModel(
    val nationalTeamId: String?,
    val clubId: String?,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val internationalName: String?,
    val shortName: String?,
    val gender: Gender,
    val headerMediaContent: HeaderMediaContent,
    val isNationalTeam: Boolean,
    val playerTeams: PlayerTeams?,
    val firstTeam: TeamUIModel?,
    val secondTeam: TeamUIModel?,
    val countryCode: String?,
    val nationTeamLogoUrl: String?,
    val fieldPosition: PlayerFieldPosition?,
    val clubPosition: String?,
    val shareUrl: String?,
    val isClubApp: Boolean,
    val avatarImageUrl: String?,
    val isLowContrast: Boolean
)
