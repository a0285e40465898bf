/*
 * Parcelable wrapper of four nullable event lists, each parsed by Moshi's generated adapter. Every
 * event shares player, teamId and time through the sealed BasePlayerEvent. Because the class is
 * sealed, its subclasses are only those nested here, so a when over it needs no else branch.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The player events of a match that live scores and match lists carry: goals, red cards, scored
 * and missed penalties of a shoot-out.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PlayerEventsWrapper(
    val scorers: List<GoalPlayerEvent>?,
    val redCards: List<RedCardPlayerEvent>?,
    val penaltyScorers: List<PenaltyPlayerEvent>?,
    val penaltiesMissed: List<PenaltyPlayerEvent>?,
) : Parcelable {

    /** What every player event holds: the player, the player's team and the match time. */
    sealed class BasePlayerEvent : Parcelable {
        abstract val player: Player
        abstract val teamId: String
        /**
         * Nullable here; GoalPlayerEvent narrows it to a required Time, while penalty and red-card
         * events may lack one.
         */
        abstract val time: Time?

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Time(
            val minute: Int,
            val second: Int?,
            val injuryMinute: Int?,
        ) : Parcelable
    }

    /**
     * A goal without a time or goalType fails the parse.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class GoalPlayerEvent(
        override val player: Player,
        override val teamId: String,
        override val time: Time,
        val goalType: GoalType,
    ) : BasePlayerEvent() {
        /**
         * The constants come in name pairs: SCORED/GOAL, OWN/OWN_GOAL, PENALTY/PENALTY_GOAL. Each
         * is a separate value, so a check on one name does not match its pair.
         */
        enum class GoalType {
            SCORED,
            GOAL,
            OWN,
            OWN_GOAL,
            PENALTY,
            PENALTY_GOAL
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PenaltyPlayerEvent(
        override val player: Player,
        override val teamId: String,
        override val time: Time?,
        val penaltyType: PenaltyType,
    ) : BasePlayerEvent() {
        /**
         * Pairs again, SCORED/GOAL and MISSED/MISS; a check must list both names of a pair.
         */
        enum class PenaltyType {
            SCORED,
            GOAL,
            MISSED,
            MISS
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class RedCardPlayerEvent(
        override val player: Player,
        override val teamId: String,
        override val time: Time?,
    ) : BasePlayerEvent()
}
