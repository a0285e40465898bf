package com.bradara.android.core.ui.component.smallvideocard

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.ui.component.videocard.VideoOpenerWrapper
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.eidos.video.toVideoAssets
import com.bradara.features.eidos.api.models.ContentTeaser

class SmallVideoCardViewModelImpl(
    val videoPlayerTitle: String,
    val contentTeaser: ContentTeaser,
    val playlist: ArrayList<*>?
) : SmallVideoCardViewModel {
    override val title: String
        get() = this.contentTeaser.title

    /**
     * Recomputed on every read: the opener is fetched and the assets rebuilt each time.
     */
    override val videoParams: VideoParams
        get() {
            val opener = UefaCoreConfiguration.instance().dependencies.videosOpener()
            val teaser = this.contentTeaser
            val id = teaser.id
            // Both durations come from the same teaser field; a null duration leaves both null.
            val duration = teaser.duration?.toDouble()
            val playerDuration = teaser.duration?.toDouble()
            // A null playlist is handed to toVideoAssets unchanged.
            val videoAssets = toVideoAssets(VideoOpenerWrapper(opener, 2), this.playlist)
            val competitionId = teaser.competitionId
            // Arguments are positional, so reordering them changes which field each value fills.
            return VideoParams(
                playerDuration, duration, competitionId, null, null, id, null, null, this.videoPlayerTitle,
                videoAssets, false, true, null, null, null, null, null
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
