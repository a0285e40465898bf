package com.torsano.domain.entities.quiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One answer of a quiz question; isSelected marks the one the user chose.
 */
@Parcelize
@Serializable
data class QuizAnswer(
    val id: String,
    val isCorrect: Boolean,
    val text: String,
    val isSelected: Boolean = false,
) : Parcelable
