/*
 * Parcelable value pairing a string resource id with a year count and points kept as text.
 */
package com.bradara.feature.coefficients.components.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoefficientsClubEdgeCaseInfoData(
    @StringRes val infoResId: Int,
    val numberOfYears: Int,
    val nationalAssociationPoints: String
) : Parcelable
