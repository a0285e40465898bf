/*
 * Adapts a ContentTeaser to a small video card: title, id and image URL come straight from the
 * teaser, description is its formatted duration, and videoParams rebuilds player settings per read
 * from teaser, player title and optional playlist.
 */
package com.bradara.android.core.ui.component.smallvideocard

import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * The playlist is untyped, and only its ContentTeaser elements are used when building assets.
 */
class SmallVideoCardViewModelImpl(
    val videoPlayerTitle: String,
    val contentTeaser: ContentTeaser,
    val playlist: ArrayList<*>?
) : SmallVideoCardViewModel {
    override val title: String
        get() = this.contentTeaser.title

    /**
     * Recomputed on every read: the assets are rebuilt each time.
     */
    override val videoParams: VideoParams
        get() {
            // Playlist elements that aren't ContentTeaser are dropped, so a playlist of a teaser
            // and a plain string yields one asset.
            val teaser = this.contentTeaser
            // A null playlist gives no assets; the playlist's teasers become the player's assets.
            val videoAssets = playlist?.filterIsInstance<ContentTeaser>()
                ?.mapTo(ArrayList()) { it.toVideoAsset(null, null) }
            // Width and height strings that don't parse become null, e.g. "640" gives 640.0 and
            // "auto" gives null; ads are skipped and single-video mode is off.
            return VideoParams(
                width = teaser.width?.toDoubleOrNull(),
                height = teaser.height?.toDoubleOrNull(),
                competitionId = teaser.competitionId,
                videoId = teaser.id,
                videoTitle = this.videoPlayerTitle,
                videoAssets = videoAssets,
                singleVideoMode = false,
                skipAds = true,
            )
        }

    override val description: String
        get() = this.contentTeaser.formatDuration()

    override fun id(): String {
        return this.contentTeaser.id
    }

    override fun imageUrl(): String? {
        return this.contentTeaser.imageUrl
    }

    companion object {
        fun create(
            videoPlayerTitle: String,
            video: ContentTeaser,
            playlist: ArrayList<*>?
        ): SmallVideoCardViewModelImpl {
            return SmallVideoCardViewModelImpl(videoPlayerTitle, video, playlist)
        }
    }
}
