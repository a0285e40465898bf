package com.bradara.android.videoplayer

import android.os.Parcelable
import com.bradara.android.videoplayer.model.AssociatedContent
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One video that the player can load: where its stream is, what the cards show of it and what the
 * trackers report. The video id is its identity on cast devices and in playlists. It travels in
 * the video screen's parameters; the fields set while playing stay behind.
 */
@Parcelize
data class VideoAsset(
    val url: String? = null,
    var adTagUrl: String? = null,
    val fallbackUrl: String? = null,
    val visibleMode: String? = null,
    val trackingLabel: String? = null,
    val isAd: Boolean = false,
    val videoId: String? = null,
    var streamUrl: String? = null,
    val title: String? = null,
    val subtype: String? = null,
    val section: String? = null,
    val description: String? = null,
    val thumbnailUrl: String? = null,
    val width: Double? = null,
    val height: Double? = null,
    val sponsorKey: String? = null,
    val providerName: String? = null,
    val publicationDate: Date? = null,
    val durationMillis: Long? = null,
    val associatedContent: AssociatedContent? = null,
    val trackingTitle: String? = null,
    val keywords: String? = null,
    val videoGroupName: String? = null,
    val interfaceElements: String? = null,
    val contentReleaseDate: Long? = null,
    val contentExpiryDate: Long? = null,
    val trackingEvents: List<TrackingEvents>? = null,
) : Parcelable {
    /** The tag of the sponsor found for [sponsorKey]; the key itself when none is found. */
    @IgnoredOnParcel
    var sponsorTag: String? = null

    @IgnoredOnParcel
    var trackingTags: List<String>? = null

    /** Seconds watched in one run, counted by the watch time tracker. */
    @IgnoredOnParcel
    var milestoneCount: Int = 0

    /** Where playback stood when this asset was last left, in ms. */
    @IgnoredOnParcel
    var lastVisitedPosition: Long = 0L

    /** False when the video list turns ads off for this asset (its subtype or date). */
    @IgnoredOnParcel
    var adsEnabled: Boolean = true

    /** How often the list screen has refetched this asset's video data after a refused stream. */
    @IgnoredOnParcel
    var retryCount: Int = 0

    /** The fetched video data of this asset; cleared to fetch it again. */
    @IgnoredOnParcel
    var videoData: String? = null

    /**
     * The code that authorises this asset's stream. No feed in the tree carries one (the media
     * access rights answer has none), so it stays null until a source sets it; the match header
     * leaves out its broadcasters footer for an authorised UEFA stream beside a YouTube stream.
     */
    @IgnoredOnParcel
    var authCode: String? = null

    val id: String? get() = videoId

    /**
     * Portrait when the video is taller than wide, square when both sides match, wide otherwise
     * and when the size is unknown.
     */
    val format: VideoFormat
        get() {
            val w = width ?: return VideoFormat.Wide
            val h = height ?: return VideoFormat.Wide
            return when {
                h > w -> VideoFormat.Portrait
                h == w -> VideoFormat.Square
                else -> VideoFormat.Wide
            }
        }

    enum class TrackingEvents {
        START,
        FULL_SCREEN_ON,
        FULL_SCREEN_OFF,
    }

    /**
     * Builds an asset from a content item, one field at a time.
     */
    class Builder(private val id: String?) {
        private var height: Double? = null
        private var width: Double? = null
        private var sponsor: String? = null
        private var photoUrl: String? = null
        private var url: String? = null
        private var publicationDate: Date? = null
        private var subtype: String? = null
        private var section: String? = null
        private var title: String? = null
        private var description: String? = null
        private var providerName: String? = null

        fun withHeight(height: Double?) = apply { this.height = height }
        fun withWidth(width: Double?) = apply { this.width = width }
        fun withSponsor(sponsor: String?) = apply { this.sponsor = sponsor }
        fun withPhotoUrl(photoUrl: String?) = apply { this.photoUrl = photoUrl }
        fun withUrl(url: String?) = apply { this.url = url }
        fun withPublicationDate(publicationDate: Date?) = apply { this.publicationDate = publicationDate }
        fun withSubtype(subtype: String?) = apply { this.subtype = subtype }
        fun withSection(section: String?) = apply { this.section = section }
        fun withTitle(title: String?) = apply { this.title = title }
        fun withDescription(description: String?) = apply { this.description = description }
        fun withProviderName(providerName: String?) = apply { this.providerName = providerName }

        fun build() = VideoAsset(
            url = url,
            videoId = id,
            title = title,
            subtype = subtype,
            section = section,
            description = description,
            thumbnailUrl = photoUrl,
            width = width,
            height = height,
            sponsorKey = sponsor,
            providerName = providerName,
            publicationDate = publicationDate,
        )
    }
}

/*
 * The first non-null of the stream URL, the URL and the fallback URL.
 */
val VideoAsset.resolvedUrl: String? get() = streamUrl ?: url ?: fallbackUrl

fun VideoAsset.resolveUrl(): String? = resolvedUrl
