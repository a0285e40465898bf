/*
 * Titled divider row that can sit among other coefficients list items.
 */
package com.bradara.feature.coefficients.components.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoefficientsExtraSlotDividerDataModel(
    val title: String
) : CoefficientsListItemDataModel(), Parcelable
