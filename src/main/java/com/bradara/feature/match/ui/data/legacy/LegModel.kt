package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The leg of a two-legged tie that a match is, with the leg's display name. */
@Parcelize
data class LegModel(
    val legNumber: Int,
    val name: String,
) : Parcelable {

    /** The first or second leg; any other number gives null. */
    fun number(): LegNumber? = when (legNumber) {
        1 -> LegNumber.FIRST
        2 -> LegNumber.SECOND
        else -> null
    }

    enum class LegNumber {
        FIRST,
        SECOND
    }
}
