/*
 * Holds three non-null strings, kind, baseType and type, read from a node's sys object.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDetailNodeSys(
    val kind: String,
    val baseType: String,
    val type: String
)
