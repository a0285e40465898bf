/*
 * Parcelable pair of tracking keys for a quiz type; both are required, since neither has a
 * default.
 */
package com.bradara.calmetra.quizcore.core.business.domain.model.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TypeTrackingKey(
    val trackingKeyQuizTypeEvent: String,
    val trackingKeyQuizTypeEventAction: String,
) : Parcelable
