package com.torsano.data

import com.torsano.data.ads.AdsApi
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.AdsPort
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.ActionType
import com.torsano.domain.settings.entities.ActionType.Companion.toDto
import com.torsano.ui.di.datasource.ScopeContainer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The story ads of one data scope: which stories and pages asked for an ad and which were
 * answered, and the ads built for them, by page ([adsByPage]) and by story ([adsByStory]). The
 * story pager empties both when it closes. The ad callbacks beside this class fill it.
 */
@ScopeContainer.PerScope
class StoryAdsRepositoryImpl @Inject constructor(
    private val api: AdsApi,
    private val delegateProvider: StorytellerDelegateProvider,
    internal val logger: BaseLogger,
    internal val adContextProvider: AdContextProvider,
    private val port: AdsPort,
    private val scope: CoroutineScope,
) : StoryAdsRepository {
    val adsByPage: MutableMap<String, AdResult> = ConcurrentHashMap()
    val adsByStory: MutableMap<String, AdResult> = ConcurrentHashMap()

    /** Pages after which an ad page is asked for; an ad shows there unless it was dismissed. */
    val pageIdsWithAds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val dismissedPageIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val readStoryIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Pages and stories whose GAM ad is being fetched; dropped when no module has one. */
    val gamPages: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val pendingStoryAdRequests: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Pages and stories the integrating app's delegate answered with an ad. */
    val requestedPageIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val requestedStoryIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val storyIdsWithoutNativeAd: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun markStoryRead(storyId: String) {
        readStoryIds.add(storyId)
    }

    override fun markPageRead(pageId: String) {
        pageIdsWithAds.add(pageId)
    }

    /** The delegate's ad for [page] (null: a story ad) as a result, with its own action type. */
    internal fun mapToAdResult(
        ad: StorytellerAd,
        request: StorytellerAdRequestInfo.StoriesAdRequestInfo,
        page: Page?,
        categories: List<StorytellerCategory>,
    ): AdResult = buildAdResult(
        ad,
        isGamAd = false,
        request.itemInfo.contentId,
        page?.id,
        ad.storytellerAdAction?.type ?: ActionType.WEB,
        categories,
        request.adIndex
    )

    /**
     * Builds the result for the story [storyId] (or its page [pageId]) and keeps it by page, else by
     * story. [isGamAd] and [categories] are what the request was for; the result holds neither.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun buildAdResult(
        ad: StorytellerAd,
        isGamAd: Boolean,
        storyId: String,
        pageId: String?,
        actionType: ActionType,
        categories: List<StorytellerCategory>,
        adIndex: Int,
    ): AdResult {
        val action = ad.storytellerAdAction
        val result = AdResult(
            id = UUID.randomUUID().toString(),
            adId = ad.id,
            contentId = storyId,
            advertiserName = ad.advertiserName ?: "",
            imageUrl = ad.type,
            actionText = action?.text ?: "",
            actionUrl = action?.urlOrStoreId,
            viewDuration = ad.duration,
            videoUrl = ad.url,
            clickTrackers = ad.trackingPixels.map { it.toEntity() },
            actionType = actionType.toDto(),
            adText = action?.text ?: "",
            playcardUrl = ad.playcardUrl ?: "",
            hasOverlay = action?.text != null,
            adIndex = adIndex,
            gAdImpressionTrackingUrls = listOf(),
            nativeStandardAd = ad.standardAd as? StorytellerStandardAd.NativeStandardAd,
            bannerStandardAd = ad.standardAd as? StorytellerStandardAd.BannerStandardAd,
            type = ad.adFormat,
            googleResponseId = ad.googleResponseId,
            sheetSize = action?.sheetSize,
        )
        if (pageId != null) adsByPage[pageId] = result else adsByStory[storyId] = result
        return result
    }
}
