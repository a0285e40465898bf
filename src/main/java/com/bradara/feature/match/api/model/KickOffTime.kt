/*
 * Holds a required date and an optional dateTime, is Parcelable and is read from JSON by
 * KickOffTimeJsonAdapter.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class KickOffTime(
    val date: Date,
    val dateTime: Date?
) : Parcelable
