/*
 * Pairs an Int booster id with its name in a parcelable data class.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Booster(
    val boosterId: Int,
    val boosterName: String
) : Parcelable
