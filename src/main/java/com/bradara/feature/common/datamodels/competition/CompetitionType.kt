/*
 * Two competition kinds, club or national, that can be passed in a Parcel.
 */
package com.bradara.feature.common.datamodels.competition

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class CompetitionType : Parcelable {
    CLUB,
    NATIONAL
}
