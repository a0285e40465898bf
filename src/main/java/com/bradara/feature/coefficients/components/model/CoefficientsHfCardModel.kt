package com.bradara.feature.coefficients.components.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R
import java.util.LinkedHashMap

/**
 * LinkedHashMap keeps insertion order; its star-projected key and value types go unchecked.
 */
data class CoefficientsHfCardModel(
    @StringRes val title: Int = R.string.coefficients_title,
    val tabCoefficients: LinkedHashMap<*, *>
)
