/*
 * Holds a competition id, a nullable season year and a negative-response flag, and can be parceled
 * or serialized.
 */
package com.bradara.feature.eventcompanion.api.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SingleCityNegativeResponse(
    val competitionId: String,
    val negativeResponse: Boolean,
    val seasonYear: String?,
) : Parcelable
