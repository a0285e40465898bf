/*
 * Two nullable tracking key strings for a quiz type, named by Gson's JSON keys.
 */
package com.bradara.calmetra.quizcore.core.data.model.config

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class TypeTrackingKeyE(
    @SerializedName("trackingKeyQuizTypeEvent") val trackingKeyQuizTypeEvent: String?,
    @SerializedName("trackingKeyQuizTypeEventAction") val trackingKeyQuizTypeEventAction: String?
) : Parcelable
