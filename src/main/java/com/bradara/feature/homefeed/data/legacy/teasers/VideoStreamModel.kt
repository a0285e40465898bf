/*
 * Carries one video stream's id, title, stream URL, live flag and optional competition, sponsor
 * and image; Parcelize makes it Parcelable.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoStreamModel(
    val id: String,
    val title: String,
    val streamUrl: String,
    val isLive: Boolean,
    val competitionId: String?,
    val sponsor: String?,
    val imageUrl: String?
) : Parcelable
