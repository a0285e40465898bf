/*
 * Parcelable choice of header avatar source: an Int-valued text or a URL that may be null.
 */
package com.bradara.feature.stats.comparison.components.header.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StatsComparisonHeaderAvatarType : Parcelable {
    data class Text(val text: Int) : StatsComparisonHeaderAvatarType()
    data class Url(val url: String?) : StatsComparisonHeaderAvatarType()
}
