package com.torsano.domain.entities.ads

import com.torsano.domain.settings.entities.ActionType
import com.torsano.remote.ads.StorytellerAdTrackingPixel

/**
 * An ad as an ad module delivers it. [type] is the image of an image ad and [url] the video of a
 * video ad; a GAM native or banner ad brings its view in [standardAd]. [duration] is in seconds.
 */
data class StorytellerAd(
    val id: String,
    val advertiserName: String? = null,
    val type: String = "",
    val url: String = "",
    val duration: Int = DEFAULT_DURATION,
    val trackingPixels: List<StorytellerAdTrackingPixel> = emptyList(),
    val storytellerAdAction: StorytellerAdAction? = null,
    val playcardUrl: String? = null,
    val standardAd: StorytellerStandardAd? = null,
    val adFormat: AdMetaDataDetails = CustomNativeAdType.CUSTOM_NATIVE,
    val googleResponseId: String? = null,
) {
    companion object {
        private const val DEFAULT_DURATION = 5

        fun createImageAd(
            id: String,
            advertiserName: String?,
            overlayItems: List<StorytellerAdTrackingPixel>,
            imageUrl: String,
            clickAction: StorytellerAdAction?,
        ) = StorytellerAd(
            id = id,
            advertiserName = advertiserName,
            type = imageUrl,
            trackingPixels = overlayItems,
            storytellerAdAction = clickAction,
        )

        fun createVideoAd(
            id: String,
            advertiserName: String?,
            overlayItems: List<StorytellerAdTrackingPixel>,
            videoUrl: String,
            clickAction: StorytellerAdAction?,
        ) = StorytellerAd(
            id = id,
            advertiserName = advertiserName,
            url = videoUrl,
            trackingPixels = overlayItems,
            storytellerAdAction = clickAction,
        )

        /**
         * A native ad: [description] is the header text shown for it and [callToAction] the text of
         * its button, whose tap the ad view itself handles.
         */
        fun createNativeAd(
            id: String,
            description: String,
            callToAction: String?,
            responseId: String?,
            duration: Int,
            standardAd: StorytellerStandardAd.NativeStandardAd,
        ) = StorytellerAd(
            id = id,
            advertiserName = description,
            duration = duration,
            storytellerAdAction = callToAction?.let { StorytellerAdAction(ActionType.NONE, it) },
            standardAd = standardAd,
            adFormat = NativeAdType.NATIVE,
            googleResponseId = responseId,
        )

        fun createBannerAd(
            adId: String,
            adData: StorytellerStandardAd.BannerStandardAd,
            responseId: String?,
        ) = StorytellerAd(
            id = adId,
            standardAd = adData,
            adFormat = BannerAdType.BANNER,
            googleResponseId = responseId,
        )
    }
}
