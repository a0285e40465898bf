package com.bradara.feature.coefficients.presentation.paging

/**
 * Data class equality makes requests with the same type, range and season equal.
 */
internal data class CoefficientsRequestParams(
    val type: CoefficientsRequestType,
    val range: CoefficientsRequestRange,
    val seasonYear: String
)
