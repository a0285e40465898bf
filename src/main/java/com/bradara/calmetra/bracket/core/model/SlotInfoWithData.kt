/*
 * Bundles a SlotInfo row with its related name/value game data, slot, and home and away teams. The
 * getters build display text by looking entries up by name; the first match wins, and a null list
 * acts like no entries.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation
import com.bradara.calmetra.bracket.core.util.openLink

data class SlotInfoWithData(
    @Embedded
    val slotInfo: SlotInfo,
    @Relation(parentColumn = "id", entityColumn = "slot_info_id")
    val gameData: List<SlotInfoData>?,
    @Relation(parentColumn = "id", entityColumn = "id")
    val slot: Slot?,
    @Relation(parentColumn = "home_team_id", entityColumn = "id")
    val homeTeam: Team?,
    @Relation(parentColumn = "away_team_id", entityColumn = "id")
    val awayTeam: Team?,
) {
    val score: String?
        get() {
            val homeScore =
                gameData?.find { it.name == "home_team_score" }?.value
            val awayScore =
                gameData?.find { it.name == "away_team_score" }?.value
            // Both scores are required: "2" and "1" give "2 - 1", and if either is missing the
            // result is null.
            return if (homeScore != null && awayScore != null) "$homeScore - $awayScore" else null
        }

    val penaltyScore: String
        get() {
            val wingingReason = gameData?.find {
                it.name == "wining_reason"
            }?.value

            // Only a penalty win adds the suffix, such as " (4 - 3)", with a leading space so it
            // can follow score. Otherwise the result is empty, never null.
            if (wingingReason == "win_on_penalties") {
                val homePenaltyScore = gameData?.find {
                    it.name == "home_team_penalty"
                }?.value

                val awayPenaltyScore = gameData?.find {
                    it.name == "away_team_penalty"
                }?.value

                return if (homePenaltyScore != null && awayPenaltyScore != null) {
                    " ($homePenaltyScore - $awayPenaltyScore)"
                } else {
                    ""
                }
            } else {
                return ""
            }
        }

    val stadium: String?
        get() {
            val stadium = gameData?.find {
                it.name == "venue"
            }?.value

            val stadiumCity = gameData?.find {
                it.name == "venue_city"
            }?.value

            // When both are present the result is "venue, city". One alone is returned as is, and
            // when both are missing the next check returns null.
            if (stadium != null && stadiumCity != null) return "$stadium, $stadiumCity"
            if (stadium == null) return stadiumCity
            if (stadiumCity == null) return stadium

            return null
        }

    /**
     * Does nothing when there is no details_link entry or its value is null.
     */
    fun openDetailsLink() {
        gameData?.find {
            it.name == "details_link"
        }?.value?.let {
            it.openLink()
        }
    }
}
