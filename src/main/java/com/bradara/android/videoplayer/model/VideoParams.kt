package com.bradara.android.videoplayer.model

import android.os.Parcelable
import com.bradara.android.videoplayer.VideoAsset
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every field into the Parcel, so VideoAsset must be parcelable too. Almost
 * everything is optional; forcePlayVideo defaults true, trackingSource -1, videoContext
 * "Videoplayer", playlistType SPONSORED.
 */
@Parcelize
data class VideoParams(
    val width: Double? = null,
    val height: Double? = null,
    val applicationId: String? = null,
    val competitionId: String? = null,
    val competitionCode: String? = null,
    val phase: String? = null,
    val videoId: String? = null,
    val matchMomentsVideoId: String? = null,
    val videoTitle: String? = null,
    val trackingSource: Int = -1,
    val screenTitle: String? = null,
    val videoAssets: ArrayList<VideoAsset>? = null,
    val singleVideoMode: Boolean = false,
    val skipAds: Boolean = false,
    val playlistSubType: String? = null,
    val videoContext: String = "Videoplayer",
    val sponsorCode: String? = null,
    val streamUrl: String? = null,
    val streamTrackingLabel: String? = null,
    val hideFullScreenIcon: Boolean = false,
    val playlistType: PlaylistType = PlaylistType.SPONSORED,
    val forcePlayVideo: Boolean = true,
) : Parcelable
