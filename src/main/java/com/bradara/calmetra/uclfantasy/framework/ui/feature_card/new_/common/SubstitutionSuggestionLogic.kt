/*
 * Picks which substitution suggestion card to show for a squad and returns the card type with the
 * player it concerns. It splits the list into starters (bench position 0) and eligible bench
 * players, then finds the captain among the starters. It then checks cases in a fixed order: the
 * captain's score, a low-scoring starting goalkeeper, a low-scoring outfield starter, and finally
 * the priciest starter still to play. The first case that matches returns, so reordering the
 * checks changes which card appears.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.isGK

/**
 * Statuses that rule a player out, both as a bench candidate and as an upcoming starter.
 */
val EXCLUDE_PLAYER_STATUSES = listOf(
    PlayerStatusEnum.SUSPENDED,
    PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD,
    PlayerStatusEnum.INJURED,
    PlayerStatusEnum.ELIMINATED,
    PlayerStatusEnum.PO_QUALIFIED,
    PlayerStatusEnum.UNAVAILABLE
)

private val FCPlayer.hasAlreadyPlayedOrQualified: Boolean
    get() = isTeamPlayed == 1
            || playerStatus == PlayerStatusEnum.PO_QUALIFIED
            || qStatus == PlayerQStatusEnum.PO_QUALIFIED

fun List<FCPlayer>.getSuggestedPlayer(): SubsPlayerCardData {
    // Bench candidates must have a bench position above 0, a team that has not played yet, and a
    // status outside the excluded list.
    val subsItems = filter { item ->
        item.benchPosition > 0 && item.isTeamPlayed == 0 && !EXCLUDE_PLAYER_STATUSES.contains(item.playerStatus)
    }
    val startList = filter { item -> item.benchPosition == 0 }

    // With no captain among the starters, the default card is returned with no player attached.
    val captain = startList.firstOrNull { item -> item.isCaptain == 1 } ?: return SubsPlayerCardData(
        type = SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
        playerDetail = null
    )
    val hasCaptainPlayed = captain.isTeamPlayed == 1
    // True when at least one starter's team has not played yet.
    val hasTeamStartedAlreadyPlayed = startList.any { listItem ->  listItem.isTeamPlayed == 0 }

    // Captain scored 8 points
    if (hasCaptainPlayed && captain.points == 8 && hasTeamStartedAlreadyPlayed) {
        return SubsPlayerCardData(
            type = SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER,
            playerDetail = captain
        )
    }

    // Exactly 8 is handled above, so this case covers scores of 6 or less; a captain on 7 points
    // skips both captain cards.
    if (hasCaptainPlayed && captain.points <= 6 && hasTeamStartedAlreadyPlayed) {
        return SubsPlayerCardData(
            type = SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN,
            playerDetail = captain
        )
    }

    // Only suggest a low scorer when no automatic substitution has been flagged
    if (none { item -> item.autoSubsFlag == 2 }) {
        val lowScoringPlayerInTeam = startList
            .run {
                // Sorting by name first makes minByOrNull, which keeps the first minimum, settle
                // ties alphabetically; if A and B both have 1 point, A wins.
                sortedBy { it.displayName }
                    .filter { it.isTeamPlayed == 1 }
                    .filter { it.isRedCard == 0 }
                    .minByOrNull { item -> item.points }
            }

        // Gives the goalkeeper card only when the lowest scorer among all played starters is a
        // goalkeeper on 2 points or fewer and a goalkeeper sits among the bench candidates; with
        // no such goalkeeper the elvis yields false.
        if (
            lowScoringPlayerInTeam != null
            && (lowScoringPlayerInTeam.points <= 2)
            && (
                    subsItems
                        .firstOrNull{ item -> item.skill == Skill.GOALKEEPER.id }
                            ?.let{ subPlayer -> subPlayer.isTeamPlayed == 0}
                        ?:false
                )
            && lowScoringPlayerInTeam.isGK
        ) {
            return SubsPlayerCardData(
                type = SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM,
                playerDetail = lowScoringPlayerInTeam
            )
        }

        // Repeats the search over outfield starters only, so a goalkeeper cannot be picked when
        // the check above failed.
        val lowScoringPlayer = startList
            .filter { startListItem -> !startListItem.isGK }
            .run {
                sortedBy { it.displayName }
                    .filter { it.isTeamPlayed == 1 }
                    .filter { it.isRedCard == 0 }
                    .minByOrNull { item -> item.points }
            }

        // Needs at least one outfield player among the bench candidates to swap in.
        if (
            lowScoringPlayer != null
            && (lowScoringPlayer.points <= 2)
            && subsItems.any { subsItem -> subsItem.skill != Skill.GOALKEEPER.id }
        ) {
            return SubsPlayerCardData(
                type = SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM,
                playerDetail = lowScoringPlayer
            )
        }
    }


    // Reached only when no earlier case returned.
    if (captain.isTeamPlayed == 1) {
        val upcomingPlayers = startList
            .sortedBy { it.displayName }
            .filter { it.isTeamPlayed == 0 }
            .filter {
                !EXCLUDE_PLAYER_STATUSES.contains(it.playerStatus)
            }
        // maxByOrNull keeps the first maximum, so equally priced players resolve to the name that
        // sorts first.
        val mostExpensive = upcomingPlayers.maxByOrNull { it.price }

        //Captained player played
        return if (upcomingPlayers.isNotEmpty() && mostExpensive != null) {
            SubsPlayerCardData(
                type = SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER,
                playerDetail = mostExpensive
            )
        } else {
            SubsPlayerCardData(
                type = SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
                playerDetail = captain
            )
        }
    }

    // A captain who has not played yet also gets the default card with the captain attached.
    return SubsPlayerCardData(
        type = SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
        playerDetail = captain
    )
}
