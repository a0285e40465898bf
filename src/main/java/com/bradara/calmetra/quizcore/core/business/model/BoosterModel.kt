/*
 * Immutable, parcelable booster state; only name and type are required, and copy() with changed
 * flags or applied count yields an updated state.
 */
package com.bradara.calmetra.quizcore.core.business.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoosterModel(
    val boosterName: String,
    val boosterIcon: Int = 0,
    val boosterType:BoosterType,
    val isActive: Boolean = false,
    val isSelected: Boolean = false,
    val isDisableView:Boolean = false,
    val boosterAppliedCount:Int = 0
) : Parcelable
