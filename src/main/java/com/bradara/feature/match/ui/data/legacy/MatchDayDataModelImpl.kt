/*
 * Parcelable matchday model that pairs an id with an optional display name.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchDayDataModelImpl(
    val id: String,
    override val displayName: String?
) : MatchdayDataModel, Parcelable {

    companion object
}
