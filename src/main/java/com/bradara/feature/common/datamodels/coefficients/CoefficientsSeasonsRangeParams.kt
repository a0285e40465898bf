/*
 * Three integer season settings, association, club and clubTenYears, mapped to and from JSON.
 */
package com.bradara.feature.common.datamodels.coefficients

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoefficientsSeasonsRangeParams(
    val association: Int,
    val club: Int,
    val clubTenYears: Int
)
