/*
 * Serializable name parts for a request; each defaults to an empty string but may be null.
 */
package com.bradara.idp.data

import kotlinx.serialization.Serializable

@Serializable
data class NameRequest(
    val formatted: String? = "",
    val given: String? = "",
    val family: String? = "",
    val honorificPrefix: String? = "",
    val honorificSuffix: String? = ""
)
