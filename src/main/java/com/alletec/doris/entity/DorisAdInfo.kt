/*
 * Describes one ad; adProvider and durationMs are non-null, and every other field may be null.
 */
package com.alletec.doris.entity

internal data class DorisAdInfo(
  val adType: AdType?,
  val adProvider: AdProvider,
  val adIds: DorisAdIds?,
  val title: String?,
  val description: String?,
  val durationMs: Long,
  val adUniversalIdRegistry: String?,
  val adSystem: String?,
  val adIndexInfo: DorisAdIndexInfo?,
  val podInfo: DorisAdPodInfo?
)
