/*
 * Loads a question together with its answers, prediction, phase points and phase through Room
 * relations; toPhase then merges the question's phase fields with that related data into one
 * nested Phase value.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Answers and prediction match the question's id, while points and phase match its phase_id
 * against their own id.
 */
data class QuestionWithData(
    @Embedded
    val question: Question,
    @Relation(parentColumn = "id", entityColumn = "question_id")
    val answers: List<Answer>?,
    @Relation(parentColumn = "id", entityColumn = "question_id")
    val prediction: QuestionPrediction?,
    @Relation(parentColumn = "phase_id", entityColumn = "id")
    val points: PointsPhase?,
    @Relation(parentColumn = "phase_id", entityColumn = "id")
    val phase: com.bradara.calmetra.bracket.core.model.Phase?
) {

    /**
     * With no points row, isFinished is false and points is zero; with no phase row, order is
     * Int.MIN_VALUE, the lowest possible value.
     */
    fun toPhase(): Phase = Phase(
        question.phaseId,
        question.phaseName,
        question.phaseNameAbbr,
        question.startAt,
        question.endAt,
        question.isPublic,
        question.canPredict,
        isFinished = points?.isFinished == true,
        points = points?.questionsPoints ?: 0,
        phase?.order ?: Int.MIN_VALUE
    )

    data class Phase(
        val id: Int,
        val name: String,
        val nameAbbr: String?,
        val startAt: Long,
        val endAt: Long,
        val isPublic: Boolean,
        val canPredict: Boolean,
        val isFinished: Boolean,
        val points: Int,
        val order: Int
    )
}
