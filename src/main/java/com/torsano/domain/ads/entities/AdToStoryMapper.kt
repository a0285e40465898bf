package com.torsano.domain.ads.entities

import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.AdContainer
import com.torsano.domain.settings.entities.ActionType.Companion.getActionType

/** Turns a fetched ad into the clip that the clip player shows in the feed. */
object AdToStoryMapper {
    /**
     * The ad as a clip among clips of [categories]: its video and playcard, its advertiser as the
     * title, its action as the primary button when it has one, its GAM view and kind in
     * [ClipModel.standardAdMetaData], and the clip it follows in [ClipModel.adRelatedId].
     */
    fun toClipModel(ad: AdResult, categories: List<StorytellerCategory>): ClipModel = ClipModel(
        id = ad.id,
        adId = ad.adId,
        externalId = ad.adId,
        title = ad.advertiserName,
        playcardUrl = ad.playcardUrl,
        url = ad.videoUrl,
        isAd = true,
        isLive = false,
        categories = categories,
        adRelatedId = ad.contentId,
        standardAdMetaData = AdContainer(
            googleAdResponseId = ad.googleResponseId,
            nativeAd = ad.nativeStandardAd,
            bannerAd = ad.bannerStandardAd,
            details = ad.type,
            text = ad.adText,
        ),
        thumbnails = ThumbnailsModel(),
        primaryAction = if (ad.hasOverlay) {
            Action(type = ad.actionType.getActionType(), url = ad.actionUrl, text = ad.adText)
        } else {
            null
        },
        duration = ad.viewDuration,
        trackingPixels = ad.clickTrackers,
        eyebrow = null,
    )
}
