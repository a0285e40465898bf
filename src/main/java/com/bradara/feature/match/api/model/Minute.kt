/*
 * Parcelable JSON model holding a required normal count and an optional injury count.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Minute(
    val normal: Int,
    val injury: Int?
) : Parcelable
