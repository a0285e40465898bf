package com.torsano.domain.entities.ads

/**
 * The ad that a clip or page stands for: the id of the Google ad response it came from (matched
 * against the response id of a tapped native ad button), the companion ad, given as a URL or
 * as JavaScript, that the player shows beside it, and the GAM ad bound to a view of its own
 * ([nativeAd] or [bannerAd]) when the ad is one, the ad's kind ([details]) and its text, which
 * the clip ad analytics report, and the GAM ad unit it was asked from ([adUnitId]).
 */
class AdContainer(
    val googleAdResponseId: String? = null,
    val companionAdUrl: String? = null,
    val companionJSCode: String? = null,
    val nativeAd: StorytellerStandardAd.NativeStandardAd? = null,
    val bannerAd: StorytellerStandardAd.BannerStandardAd? = null,
    val details: AdMetaDataDetails? = null,
    val text: String? = null,
    val adUnitId: String? = null,
)
