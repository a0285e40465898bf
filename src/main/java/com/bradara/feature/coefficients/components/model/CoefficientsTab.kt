package com.bradara.feature.coefficients.components.model

/**
 * The tabs of the coefficients screen: association and club rankings, for men and women. Passed
 * to the screen as a serializable fragment argument.
 */
enum class CoefficientsTab {
    ASSOCIATIONS_MEN,
    ASSOCIATIONS_WOMEN,
    CLUBS_MEN,
    CLUBS_WOMEN,
}
