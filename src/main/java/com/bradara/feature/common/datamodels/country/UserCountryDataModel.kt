/*
 * A user's country name and code, serializable with kotlinx.serialization.
 */
package com.bradara.feature.common.datamodels.country

import kotlinx.serialization.Serializable

@Serializable
data class UserCountryDataModel(
    val countryName: String,
    val fifaCountryCode: String
)
