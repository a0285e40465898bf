/*
 * Singleton parcelable list item with no fields, typed as a coefficients list entry.
 */
package com.bradara.feature.coefficients.components.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data object HFCoefficientsExtraSlotDividerDataModel : CoefficientsListItemDataModel(), Parcelable
