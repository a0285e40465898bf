/*
 * Builds the map of tracking parameters attached to an ad request, with one key set for clip ads
 * and another for story ads. When ad tracking is switched off in the SDK options, the map stays
 * empty. Either way, its contents are logged before it is returned.
 */
package com.torsano.modules.ads.nativead

import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.modules.ads.logging.AdLogger

object AdTrackingParams {
    @JvmStatic
    private fun joinCategoryIds(info: StorytellerAdRequestInfo): String {
        return info.itemInfo.categories.mapNotNull { it.externalId }.filter { it.isNotEmpty() }
            .joinToString(",")
    }

    @JvmStatic
    fun buildTrackingParams(adRequestInfo: StorytellerAdRequestInfo): LinkedHashMap<String, String> {
        // Insertion-ordered, so the keys come out in the order they are listed below.
        val map: LinkedHashMap<String, String> = linkedMapOf()
        if (Storyteller.eventTrackingOptions.enableAdTracking) {
            map.putAll(
                when (adRequestInfo) {
                    is StorytellerAdRequestInfo.ClipsAdRequestInfo ->
                        mapOf(
                            "stApiKey" to Storyteller.currentApiKey,
                            "stCollection" to adRequestInfo.collection,
                            "stClipCategories" to joinCategoryIds(adRequestInfo),
                            "stNextClipCategories" to adRequestInfo.nextClipCategories
                                .mapNotNull { it.externalId }
                                .filter { it.isNotEmpty() }
                                .joinToString(","),
                            "stAdIndex" to adRequestInfo.adIndex.toString()
                        )
                    is StorytellerAdRequestInfo.StoriesAdRequestInfo ->
                        mapOf(
                            "stApiKey" to Storyteller.currentApiKey,
                            "stCategories" to joinCategoryIds(adRequestInfo),
                            "stPlacement" to adRequestInfo.placement,
                            "stCurrentCategory" to adRequestInfo.categories.joinToString(","),
                            "stAdIndex" to adRequestInfo.adIndex.toString()
                        )
                }
            )
        }
        AdLogger.log("isAdTackingEnabled: ${Storyteller.eventTrackingOptions.enableAdTracking} -- added tracking params: $map")
        return map
    }
}
