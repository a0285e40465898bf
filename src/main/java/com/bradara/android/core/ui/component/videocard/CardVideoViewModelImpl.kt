package com.bradara.android.core.ui.component.videocard

import android.text.SpannableString
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.EidosImage

/**
 * The video card of one teaser (feed, history and top scorer cards). A click plays the video
 * through the configured VideosOpener, with the playlist's other videos after it; the player shows
 * videoPlayerTitle, and singleVideoMode keeps it on this video alone.
 */
class CardVideoViewModelImpl(
    val content: ContentTeaser,
    private val videoAsset: VideoAsset,
    val playlist: List<ContentTeaser>?,
    val videoPlayerTitle: String?,
    val position: Int,
    val singleVideoMode: Boolean,
) : CardVideoViewModel {

    override fun id(): String = content.id

    override fun getTitle(): SpannableString = SpannableString(content.title)

    override fun getSubtitle(): String? = content.subtitle

    override fun getVideoAsset(): VideoAsset = videoAsset

    // The image of the asked size, else the teaser's main image.
    override fun getImageUrl(imageSize: EidosImage.Size?): String =
        content.images?.firstOrNull { it.size == imageSize }?.src ?: content.imageUrl.orEmpty()

    override fun getDuration(): String = content.formatDuration()

    // Gated videos (highlights) are playable as the opener decides from their subtype and date.
    override fun isPlayable(): Boolean {
        val subType = content.subType ?: return true
        val publicationDate = content.publicationDate ?: return true
        return UefaCoreConfiguration.getInstance().openers.videosOpener.isAvailableOn(subType, publicationDate)
    }

    override fun getDescription(): String? = content.summary

    override fun onClick() {
        val others = playlist.orEmpty().filter { it.id != content.id }.map { it.toVideoAsset(null, null) }
        UefaCoreConfiguration.getInstance().openers.videosOpener.playVideo(
            VideoParams(
                width = content.width?.toDoubleOrNull(),
                height = content.height?.toDoubleOrNull(),
                competitionId = content.competitionId,
                videoId = content.id,
                videoTitle = videoPlayerTitle,
                videoAssets = ArrayList(listOf(videoAsset) + others),
                singleVideoMode = singleVideoMode,
            )
        )
    }

    override fun getShareUrl(): String = content.webReference.orEmpty()
}
