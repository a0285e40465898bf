package com.bradara.feature.coefficients.components.model

/**
 * Which coefficients list a request asks for; sent to the API by its name.
 */
enum class CoefficientsRequestType {
    MEN_ASSOCIATION,
    MEN_CLUB,
    MEN_CLUB_TEN_YEARS,
    WOMEN_ASSOCIATION,
    WOMEN_CLUB,
}
