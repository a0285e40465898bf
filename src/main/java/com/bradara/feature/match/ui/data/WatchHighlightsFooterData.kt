/*
 * A footer for a highlights video: match date, optional stream URL, video id and thumbnail, a
 * click callback taking a nullable string, and label text. Equality and hashing cover every field,
 * including the callback.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

class WatchHighlightsFooterData(
    val matchDate: MatchDate,
    val streamUrl: String?,
    val videoId: String?,
    val videoThumbnailUrl: String?,
    val onClick : (String?) -> Unit,
    val text: ComposeStringBuilder,
) : BaseMatchUnitFooterData() {

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is WatchHighlightsFooterData -> false
    matchDate != other.matchDate -> false
    streamUrl != other.streamUrl -> false
    videoId != other.videoId -> false
    videoThumbnailUrl != other.videoThumbnailUrl -> false
    // Lambdas compare by reference, so two footers built with separate but identical callbacks are
    // unequal.
    onClick != other.onClick -> false
    text != other.text -> false
    else -> true
  }

  override fun hashCode(): Int = run {
    var result = matchDate.hashCode()
    // Null optional fields add 0 to the hash, which matches equals treating two nulls as equal.
    result = 31 * result + (streamUrl?.hashCode() ?: 0)
    result = 31 * result + (videoId?.hashCode() ?: 0)
    result = 31 * result + (videoThumbnailUrl?.hashCode() ?: 0)
    result = 31 * result + onClick.hashCode()
    result = 31 * result + text.hashCode()
    result
  }

  override fun toString(): String =
      "WatchHighlightsFooterData(matchDate=$matchDate, streamUrl=$streamUrl, videoId=$videoId, videoThumbnailUrl=$videoThumbnailUrl, onClick=$onClick, text=$text)"
}
