/*
 * Four competition phases, made Parcelable through Parcelize.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CompetitionPhaseModel : Parcelable {
    PREQUALIFYING,
    QUALIFYING,
    TOURNAMENT,
    ALL
}
