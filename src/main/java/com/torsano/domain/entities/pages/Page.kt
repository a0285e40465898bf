package com.torsano.domain.entities.pages

import android.os.Parcelable
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.ads.AdContainer
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.ads.StorytellerAdTrackingPixel
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.remote.dtos.ReadState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One page of a story: an image, a video, a poll or a quiz question. Ad pages carry the ad's id.
 */
@Parcelize
data class Page(
    val id: String,
    val storyId: String,
    val type: ClipMediaType,
    val url: String,
    val title: String? = null,
    val playcardUrl: String = "",
    val showSwipeUpUi: Boolean = false,
    val duration: Int = 0,
    val readState: ReadState = ReadState.UNREAD,
    val skippable: Boolean = true,
    val deepLink: String = "",
    val shareMethod: ShareMethod = ShareMethod.LINK,
    val engagementData: EngagementData = EngagementData(),
    val timestamp: String = "",
    val metadata: Map<String, String>? = null,
    val subtitle: String = "",
    val background: PageBackground? = null,
    val action: Action? = null,
    val adId: String? = null,
    val advertiserName: String = "",
    val adIndex: Int = 0,
) : Parcelable {

    /** The page's 0-based place in its story as loaded, set after ads are placed. */
    @IgnoredOnParcel
    var originalIndex: Int = 0

    /** The GAM ad shown on this ad page, once loaded; the story pager drops it when it closes. */
    @IgnoredOnParcel
    var standardAdMetaData: AdContainer? = null

    /** The tracking pixels the ad of this ad page gave, each for one ad event. */
    @IgnoredOnParcel
    var trackingPixels: List<StorytellerAdTrackingPixel> = emptyList()

    @IgnoredOnParcel
    val hasAction: Boolean get() = action != null

    /** An ad page whose GAM native ad is loaded; a page whose ad is not loaded yet is neither kind. */
    @IgnoredOnParcel
    val isNativeAd: Boolean get() = standardAdMetaData?.nativeAd != null

    /** An ad page whose GAM banner ad is loaded. */
    @IgnoredOnParcel
    val isBannerAd: Boolean get() = standardAdMetaData?.bannerAd != null

    fun isAd(): Boolean = adId != null

    companion object {
        val EMPTY = Page(id = "", storyId = "", type = ClipMediaType.EMPTY, url = "")

        fun isPoll(page: Page): Boolean = page.type == ClipMediaType.POLL

        fun isQuiz(page: Page): Boolean = page.type == ClipMediaType.QUIZ
    }
}
