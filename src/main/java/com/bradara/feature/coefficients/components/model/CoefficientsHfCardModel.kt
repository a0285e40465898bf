package com.bradara.feature.coefficients.components.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R
import java.util.LinkedHashMap

/**
 * The home feed's coefficients card: for each tab, in insertion order, the rows of each selection
 * type (one carousel page a type).
 */
data class CoefficientsHfCardModel(
    @StringRes val title: Int = R.string.coefficients_title,
    val tabCoefficients: LinkedHashMap<CoefficientsTab, LinkedHashMap<CoefficientsSelectionType, List<CoefficientsListItemDataModel>>>
)
