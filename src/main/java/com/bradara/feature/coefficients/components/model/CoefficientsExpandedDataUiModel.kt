/*
 * Parcelable section with an optional string resource title over a mutable list of any Parcelable
 * entries.
 */
package com.bradara.feature.coefficients.components.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoefficientsExpandedDataUiModel(
    @StringRes val title: Int?,
    val data: ArrayList<Parcelable>
) : Parcelable
