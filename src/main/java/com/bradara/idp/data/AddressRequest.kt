/*
 * Serializable address with three nullable text fields, each defaulting to an empty string.
 */
package com.bradara.idp.data

import kotlinx.serialization.Serializable

@Serializable
data class AddressRequest(
    val streetAddress: String? = "",
    val locality: String? = "",
    val region: String? = "",
)
