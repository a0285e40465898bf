/*
 * Checks how AdToStoryMapper.toClipModel turns an ad into a clip model, both for an ad result
 * built field by field and for a module ad converted with toAdEntity. The first test traces each
 * ad field to the clip field it fills. The second test checks that a module ad's web action
 * reaches the clip's button with its text and link.
 */
package com.torsano.domain.ads.entities

import com.torsano.data.ads.StorytellerAdsRepository.Companion.toAdEntity
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.CustomNativeAdType
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerAdAction
import com.torsano.domain.settings.entities.ActionType
import com.torsano.remote.dtos.ActionTypeDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdToStoryMapperTest {

    /**
     * Every field has a distinct value, so each assertion below can tell which ad field a clip
     * value came from. Only hasOverlay changes between calls.
     */
    private fun ad(hasOverlay: Boolean) = AdResult(
        id = "fetch-1", adId = "ad-7", contentId = "clip-3", advertiserName = "Brand", imageUrl = "",
        actionText = "", actionUrl = "https://brand.example/offer", viewDuration = 15, videoUrl = "https://cdn.example/ad.mp4",
        clickTrackers = listOf("https://px.example/1"), actionType = ActionTypeDto.WEB, adText = "Shop now",
        playcardUrl = "https://cdn.example/ad.jpg", hasOverlay = hasOverlay, adIndex = 2, gAdImpressionTrackingUrls = null,
        type = CustomNativeAdType.CUSTOM_NATIVE, googleResponseId = "resp-9", sheetSize = null,
    )

    @Test
    fun anAdBecomesAnAdClipAfterTheClipItWasAskedFor() {
        val categories = listOf(StorytellerCategory.EMPTY)
        // contentId becomes adRelatedId and videoUrl the clip url. actionType WEB and actionUrl
        // form the primary action, and googleResponseId and type fill the standard ad metadata.
        val clip = AdToStoryMapper.toClipModel(ad(hasOverlay = true), categories)

        assertTrue(clip.isAd)
        assertEquals("ad-7", clip.adId)
        assertEquals("clip-3", clip.adRelatedId)
        assertEquals("https://cdn.example/ad.mp4", clip.url)
        assertEquals(categories, clip.categories)
        assertEquals(ActionType.WEB, clip.primaryAction?.type)
        assertEquals("https://brand.example/offer", clip.primaryAction?.url)
        assertEquals("resp-9", clip.standardAdMetaData?.googleAdResponseId)
        assertEquals(CustomNativeAdType.CUSTOM_NATIVE, clip.standardAdMetaData?.details)
        assertEquals(listOf("https://px.example/1"), clip.trackingPixels)
        // Without an overlay the ad has no button.
        assertNull(AdToStoryMapper.toClipModel(ad(hasOverlay = false), categories).primaryAction)
    }

    @Test
    fun aModuleAdsButtonShowsItsTextAndOpensItsLink() {
        val action = StorytellerAdAction.createWebAction("https://brand.example/offer", "Shop now")
        val ad = StorytellerAd.createVideoAd("ad-7", "Brand", emptyList(), "https://cdn.example/ad.mp4", action)
        // The item info names clip-3 as the clip the ad request was made for.
        val info = StorytellerAdRequestInfo.ClipsAdRequestInfo(
            "clips", emptyList(), StorytellerAdRequestInfo.ItemInfo(emptyList(), "clip-3"), 2,
        )

        // toAdEntity combines the ad with its request info, and then the same mapping as in the
        // first test runs.
        val button = AdToStoryMapper.toClipModel(ad.toAdEntity(info), listOf(StorytellerCategory.EMPTY)).primaryAction

        assertEquals("https://brand.example/offer", button?.url)
        assertEquals("Shop now", button?.text)
    }
}
