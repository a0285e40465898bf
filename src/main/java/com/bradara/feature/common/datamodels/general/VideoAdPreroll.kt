/*
 * Parcelable holder for four optional strings, each null when missing from JSON;
 * VideoAdPrerollJsonAdapter reads and writes them.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoAdPreroll(
    /**
     * Section keyword
     */
    val section: String?,

    /**
     * Video kind
     */
    val kind: String?,

    /**
     * VAST URL context
     */
    val vastUrlContext: String?,

    /**
     * Sponsor name
     */
    val sponsorName: String?
) : Parcelable
