/*
 * Immutable card of question and player fields, each with a default so a card can be built with no
 * arguments; Parcelize generates the Parcelable code so it can travel through Android parcels.
 */
package com.bradara.calmetra.quizcore.gamemol.business.domain.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MOLCardModel(
    val qno: String = "-1",
    val uniqueId : String = "-1",
    val question: String = "",
    val playerId: String = "",
    val playerImg:String = "",
    val playerFName: String = "",
    val playerLName: String = "",
    val values: Int= 0,
    val isAttemptCard: Boolean = false
): Parcelable
