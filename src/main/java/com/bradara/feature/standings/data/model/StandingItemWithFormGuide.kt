/*
 * Groups a StandingItem with its optional live score and optional qualification indicator; only
 * the nested indicator class is Parcelable.
 */
package com.bradara.feature.standings.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class StandingItemWithFormGuide(
    val standingItem: StandingItem,
    val liveScore: StandingLiveScore?,
    val qualificationIndicator: QualificationIndicatorUI?
) {
    @Parcelize
    data class QualificationIndicatorUI(
        val labelId: String,
        val colorsResId: List<Int>,
        val description: String
    ) : Parcelable
}
