/*
 * Holds ad group start times in milliseconds with a played flag for each group, and compares,
 * hashes and prints them by array content instead of by identity.
 */
package com.alletec.doris.entity

class AdMarkers(
  val adGroupTimesMs: LongArray,
  val playedAdGroups: BooleanArray
) {
  /**
   * Arrays are compared by content, so two AdMarkers built from separate arrays with equal values
   * are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdMarkers) return false

    if (!adGroupTimesMs.contentEquals(other.adGroupTimesMs)) return false
    if (!playedAdGroups.contentEquals(other.playedAdGroups)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = adGroupTimesMs.contentHashCode()
    result = 31 * result + playedAdGroups.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "AdMarkers{" +
        "adGroupTimesMs=${adGroupTimesMs.contentToString()}" +
        ", playedAdGroups=${playedAdGroups.contentToString()}" +
        "}"
  }
}
