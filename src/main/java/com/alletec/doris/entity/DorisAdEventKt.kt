package com.alletec.doris.entity

import java.util.Arrays

// Trims or pads both arrays to newLength when it differs from the current size
internal fun truncateMarkers(
  adGroupTimesMs: LongArray,
  playedAdGroups: BooleanArray,
  newLength: Int
): AdMarkers =
  if (newLength != adGroupTimesMs.size) {
    // Growing pads with 0L and false. For example, going from 3 to 5 adds two zero times that are
    // not played. A negative newLength throws.
    val adGroupTimesMsCopy: LongArray = Arrays.copyOf(adGroupTimesMs, newLength)
    val playedAdGroupsCopy: BooleanArray = Arrays.copyOf(playedAdGroups, newLength)
    AdMarkers(adGroupTimesMsCopy, playedAdGroupsCopy)
  } else {
    // Only adGroupTimesMs is size-checked. When sizes match, both arrays are shared rather than
    // copied.
    AdMarkers(adGroupTimesMs, playedAdGroups)
  }
