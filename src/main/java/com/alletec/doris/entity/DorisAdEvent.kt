/*
 * Models ad events as a sealed hierarchy: AdIdsEvent subtypes carry ad ids, AdInfoEvent subtypes
 * take their ids from the ad info, and the rest carry markers or nothing.
 */
package com.alletec.doris.entity

/**
 * adType, adProvider and tag are mutable and shared by every subtype. No constructor sets tag.
 */
internal sealed class DorisAdEvent(var adType: AdType? = null) {
  var tag: String? = null
  /** Who served the ad; the ad extensions set it on the events that they send. */
  var adProvider: AdProvider? = null
  class AdMarkersChanged(val adMarkers: AdMarkers) : DorisAdEvent()
  class Unknown(adType: AdType? = null) : DorisAdEvent(adType)
  class AdLoading(adType: AdType? = null) : DorisAdEvent(adType)
  class RequireAdTagParameters : DorisAdEvent()
  /**
   * AdSkipped, AdEnded, AdBreakStarted and Error pass a null adType here, so those events carry a
   * type only if a sender assigns the mutable property afterwards.
   */
  abstract class AdIdsEvent(val ids: DorisAdIds?, adType: AdType?) :
    DorisAdEvent(adType)

  /**
   * Ids come from info.adIds, so a null info yields null ids.
   */
  abstract class AdInfoEvent(val info: DorisAdInfo?, adType: AdType?) :
    AdIdsEvent(info?.adIds, adType)

  class AdSkipped(ids: DorisAdIds?, val indexInfo: DorisAdIndexInfo?) : AdIdsEvent(ids, null)
  class AdPostRollSkipped(adType: AdType? = null) : DorisAdEvent(adType)
  class AdEnded(ids: DorisAdIds?, val indexInfo: DorisAdIndexInfo?) : AdIdsEvent(ids, null)
  class AdBreakStarted(ids: DorisAdIds?, val position: DorisAdPodInfo?) : AdIdsEvent(ids, null)
  class AdBreakEnded(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  class AdClicked(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  class AdTapped(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  class AdPaused(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  class AdResumed(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  class AdFirstQuartile(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  class AdMidpoint(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  class AdThirdQuartile(ids: DorisAdIds?, adType: AdType?) : AdIdsEvent(ids, adType)
  /**
   * AdLoaded always takes its type from the info, while AdStarted only defaults to it:
   * AdStarted(info, null) has a null type even when info.adType is set.
   */
  class AdLoaded(info: DorisAdInfo?) : AdInfoEvent(info, info?.adType)

  class AdStarted(info: DorisAdInfo?, adType: AdType? = info?.adType) :
    AdInfoEvent(info, adType)

  class Error(val error: Exception, ids: DorisAdIds?) :
    AdIdsEvent(ids, null)
}
