/*
 * Holds a scoreboard heading, description and confetti flag tied to a minScore–maxScore range, and
 * is parcelable for Android transfer.
 */
package com.bradara.calmetra.quizcore.core.business.domain.model.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoreBoardResultMessage(
    val description: String,
    val heading: String,
    val maxScore:Int,
    val minScore:Int,
    val showConfetti:Boolean,
):Parcelable
