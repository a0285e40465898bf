/*
 * Builds a parcelable player event from the API wrapper, keeping only goals with a known type and
 * a minute, penalties with a known type, and red cards. Every other event gives null. Events order
 * by minute and then by second, and a missing minute or second sorts last.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.api.model.PlayerEventsWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerEventDataModelImpl(
    override val teamId: String,
    override val subType: EventSubTypeModel?,
    override val injuryTime: Int?,
    override val minute: Int?,
    override val second: Int?,
    override val playerTeaser: PlayerTeaser,
) : PlayerEventDataModel, Parcelable {

    /**
     * The player's name is taken from the player id, not from any localized name.
     */
    override val playerName: String? = playerTeaser.playerId

    /**
     * Injury time is ignored here. For example, 45:10 against 45 with no second compares 10 with
     * Int.MAX_VALUE, so it returns -1. Two events are equal only when both minute and second
     * match, including both being missing.
     */
    override fun compareTo(other: PlayerEventDataModel): Int {
        val first = minute ?: Int.MAX_VALUE
        val secondA = second ?: Int.MAX_VALUE
        val firstB = other.minute ?: Int.MAX_VALUE
        val secondB = other.second ?: Int.MAX_VALUE
        return when {
            first == firstB && secondA == secondB -> 0
            first > firstB || (first == firstB && secondA > secondB) -> 1
            else -> -1
        }
    }

    companion object {
        fun fromEvent(event: PlayerEventsWrapper.BasePlayerEvent?): PlayerEventDataModelImpl? {
            event ?: return null
            val teamId = event.teamId
            val injuryTime = event.time?.injuryMinute
            val minute = event.time?.minute
            val second = event.time?.second
            val internalTeaser = event.player
            val playerTeaser = PlayerTeaser().apply {
                playerId = internalTeaser.id
                internationalName = internalTeaser.internationalName
                // Both names come from the same localized primary names, and a result that is not
                // a String becomes an empty string.
                localizedName = LanguageHelper.getLocalized(internalTeaser.getPrimaryNames()) as? String ?: ""
                displayName = LanguageHelper.getLocalized(internalTeaser.getPrimaryNames()) as? String ?: ""
            }
            // Goal and penalty kinds map onto shared subtypes, so a scored penalty and an ordinary
            // goal both become GOAL. Red cards and all other events get a null subtype.
            val subType = when (event) {
                is PlayerEventsWrapper.GoalPlayerEvent -> when (event.goalType) {
                    PlayerEventsWrapper.GoalPlayerEvent.GoalType.SCORED, PlayerEventsWrapper.GoalPlayerEvent.GoalType.GOAL -> {
                        EventSubTypeModel.GOAL
                    }

                    PlayerEventsWrapper.GoalPlayerEvent.GoalType.OWN, PlayerEventsWrapper.GoalPlayerEvent.GoalType.OWN_GOAL -> {
                        EventSubTypeModel.OWN_GOAL
                    }

                    PlayerEventsWrapper.GoalPlayerEvent.GoalType.PENALTY, PlayerEventsWrapper.GoalPlayerEvent.GoalType.PENALTY_GOAL -> {
                        EventSubTypeModel.PENALTY_GOAL
                    }
                }

                is PlayerEventsWrapper.PenaltyPlayerEvent -> when (event.penaltyType) {
                    PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.MISSED, PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.MISS -> {
                        EventSubTypeModel.MISS
                    }

                    PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.SCORED, PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.GOAL -> {
                        EventSubTypeModel.GOAL
                    }
                }

                else -> null
            }
            // Only goal events need a minute; penalties and red cards are kept even without one.
            val isValidGoalEvent = event is PlayerEventsWrapper.GoalPlayerEvent && subType != null && minute != null
            val isValidPenaltyEvent = event is PlayerEventsWrapper.PenaltyPlayerEvent && subType != null
            val isRedCardEvent = event is PlayerEventsWrapper.RedCardPlayerEvent

            return if (isValidGoalEvent || isValidPenaltyEvent || isRedCardEvent) {
                PlayerEventDataModelImpl(
                    teamId = teamId,
                    subType = subType,
                    minute = minute,
                    second = second,
                    injuryTime = injuryTime,
                    playerTeaser = playerTeaser,
                )
            } else {
                null
            }
        }
    }
}
