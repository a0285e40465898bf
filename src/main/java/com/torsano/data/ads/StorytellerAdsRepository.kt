package com.torsano.data.ads

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.ClipsAdRequestInfo
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.AdsPort
import com.torsano.domain.ads.ports.ClipAdsRepository
import com.torsano.data.StorytellerAdsFetchException
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.entities.ads.CustomNativeAdType
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.settings.entities.ActionType
import com.torsano.domain.settings.entities.ActionType.Companion.getActionType
import com.torsano.domain.settings.entities.ActionType.Companion.toDto
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * An implementation of [ClipAdsRepository] backed by the remote data source.
 *
 * @param storytellerAdRemoteDataSource The remote data source.
 * @param storytellerDelegateProvider The Storyteller delegate provider.
 * @param loggingService The logging service.
 * @param adsContextProvider The ads context provider for fetching module ads.
 * @param modulesProvider The provider of ad modules.
 * @param adsRequestScope The scope for ad requests.
 */
@Suppress("LongParameterList")
class StorytellerAdsRepository(
    private val storytellerAdRemoteDataSource: AdsApi,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    internal val loggingService: BaseLogger,
    internal val adsContextProvider: AdContextProvider,
    private val modulesProvider: AdsPort,
    private val adsRequestScope: CoroutineScope,
) : ClipAdsRepository {
    private var requestJob: Job? = null

    /**
     * Fetches ads from the remote data source.
     *
     * @param requestInfo The information about the ad request.
     * @return The fetched ad, or `null` if no ad is found.
     */
    override suspend fun fetchAds(requestInfo: ClipsAdRequestInfo): AdResult? {
        // A null response and a thrown exception both end in a logged error and a null value. The
        // elvis below then returns early, so the mapping only ever sees a non-null ad.
        val ad =
            try {
                storytellerAdRemoteDataSource.fetchAd(requestInfo) ?: run {
                    loggingService.error("Error fetching storyteller ads (null)", "Storyteller", StorytellerAdsFetchException.INSTANCE)
                    null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loggingService.error("Error fetching storyteller ads", "Storyteller", e)
                null
            } ?: return null

        // The action is optional. Without it, the text fields become empty strings and hasOverlay
        // is false.
        val action = ad.action
        val actionType = action?.type.getActionType()
        // id is a fresh random UUID on every fetch, while adId keeps the server's ad id, so two
        // fetches of one ad share adId but not id. hasOverlay is true only for a non-empty action
        // url, so an empty string gives false.
        return AdResult(
            id = UUID.randomUUID().toString(),
            adId = ad.id,
            contentId = requestInfo.itemInfo.contentId,
            advertiserName = ad.advertiserName,
            imageUrl = ad.type,
            actionText = action?.urlOrStoreId ?: "",
            actionUrl = action?.url ?: "",
            viewDuration = ad.duration,
            videoUrl = ad.url,
            clickTrackers = ad.trackingPixelEntities(),
            actionType = actionType.toDto(),
            adText = action?.text ?: "",
            playcardUrl = ad.url,
            hasOverlay = !action?.url.isNullOrEmpty(),
            adIndex = requestInfo.adIndex,
            gAdImpressionTrackingUrls = null,
            type = CustomNativeAdType.CUSTOM_NATIVE,
            googleResponseId = null,
            sheetSize = action?.sheetSize,
        )
    }

    /**
     * This is kept in the companion so that the module fetcher and the response resumer can import
     * toAdEntity without a repository instance.
     */
    companion object {
        /**
         * Converts a [StorytellerAd] to an [AdResult]
         *
         * @param requestInfo The metadata for the ad request.
         * @return The ad entity.
         */
        fun StorytellerAd.toAdEntity(requestInfo: ClipsAdRequestInfo): AdResult {
            // Unlike fetchAds, a missing action here defaults actionType to WEB, and impression
            // URLs become an empty list instead of null. The standardAd casts set at most one of
            // nativeStandardAd and bannerStandardAd, and any other subtype or a null standardAd
            // leaves both null.
            return AdResult(
                id = UUID.randomUUID().toString(),
                adId = this.id,
                contentId = requestInfo.itemInfo.contentId,
                advertiserName = this.advertiserName ?: "",
                imageUrl = this.type,
                actionText = this.storytellerAdAction?.text ?: "",
                actionUrl = this.storytellerAdAction?.urlOrStoreId,
                viewDuration = this.duration,
                videoUrl = this.url,
                clickTrackers = this.trackingPixels.map { it.toEntity() },
                actionType = (this.storytellerAdAction?.type ?: ActionType.WEB).toDto(),
                adText = this.storytellerAdAction?.text ?: "",
                playcardUrl = this.playcardUrl ?: "",
                hasOverlay = this.storytellerAdAction?.text != null,
                adIndex = requestInfo.adIndex,
                gAdImpressionTrackingUrls = listOf(),
                nativeStandardAd = this.standardAd as? StorytellerStandardAd.NativeStandardAd,
                bannerStandardAd = this.standardAd as? StorytellerStandardAd.BannerStandardAd,
                type = this.adFormat,
                googleResponseId = this.googleResponseId,
                sheetSize = this.storytellerAdAction?.sheetSize,
            )
        }
    }
}
