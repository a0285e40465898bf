package com.bradara.feature.coefficients.components.model

/**
 * Whether a coefficients request covers the overall ranking or one season; sent by its name.
 */
enum class CoefficientsRequestRange {
    OVERALL,
    SEASONAL,
}
