/*
 * Integer type plus tracking key; being parcelable lets BoosterModel, which holds one, stay
 * parcelable.
 */
package com.bradara.calmetra.quizcore.core.business.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoosterType(
    val type: Int,
    val trackingKey: String
) : Parcelable
