/*
 * Groups the request type, range and season year that together pick out one coefficients list.
 */
package com.bradara.feature.coefficients.presentation.paging

import com.bradara.feature.coefficients.components.model.CoefficientsRequestRange
import com.bradara.feature.coefficients.components.model.CoefficientsRequestType

/**
 * As a data class, instances with equal fields compare equal and share a hash code.
 */
internal data class CoefficientsRequestParams(
    val type: CoefficientsRequestType,
    val range: CoefficientsRequestRange,
    val seasonYear: String
)
