package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serves both as the API payload and as a Room row. The transient id below is never decoded, so
 * every card read from JSON gets id 1 and all cards share one primary key.
 */
@Serializable
@Entity
data class Card(
    @ColumnInfo
    @SerialName("total_picks")
    val totalPicks: Int,

    @ColumnInfo
    val stage: Stage?,

    @ColumnInfo
    @SerialName("start_at")
    val startAt: String,

    @ColumnInfo
    @SerialName("bracket_edit_enabled")
    val bracketEditEnabled: Boolean,

    @ColumnInfo
    @SerialName("predict_after_start_enabled")
    val predictAfterStartEnabled: Boolean,

    @ColumnInfo
    @SerialName("predict_by_phases_enabled")
    val predictByPhasesEnabled: Boolean,

    @ColumnInfo
    @SerialName("bonus_points_enabled")
    val bonusPointsEnabled: Boolean,

    @ColumnInfo
    @SerialName("coming_soon")
    val comingSoon: Boolean,

    @ColumnInfo
    @SerialName("has_prediction")
    val hasPrediction: Boolean,

    /**
     * Indicates if the BK currently has at least one overall prediction missing
     */
    @ColumnInfo
    @SerialName("has_available_overall_bonus_prediction")
    val missingQuestionOverall: Boolean,

    /**
     * Indicates if the BK currently has at least one prediction missing for the current round
     */
    @ColumnInfo
    @SerialName("has_available_round_bonus_prediction")
    val missingQuestionPhase: Boolean,

    /**
     * Indicates if the BK currently has either overall or round bonus predictions enabled
     */
    @ColumnInfo
    @SerialName("bonus_predictions_enabled")
    val questionsEnabled: Boolean,

    @Embedded
    @SerialName("phases_enabled")
    val phasesEnabled: PhasesEnabled?
) {
    // Local database key only; not part of the serialized form, equals or copy
    @Transient
    @ColumnInfo
    @PrimaryKey
    var id: Int = 1

    fun groupsEnabled(): Boolean {
        // A null phasesEnabled, for example an embedded row whose columns are all null, counts as
        // groups disabled rather than failing.
        return phasesEnabled?.group ?: false
    }

    /**
     * Listed in tournament order; the nullable stage field may hold none of these.
     */
    enum class Stage {
        PRE_TOURNAMENT,
        GROUP_STAGE_STARTED,
        BETWEEN_GROUP_KNOCKOUT,
        KNOCKOUT_ROUNDS_STARTED,
        POST_TOURNAMENT
    }

    enum class Status {
        SOON,
        EMPTY,
        READY,
        GROUP,
        GROUP_MISSING,
        MID,
        MID_MISSING,
        KO,
        KO_MISSING,
        QUESTIONS_MISSING,
        RESULTS,
        LATE
    }
}
