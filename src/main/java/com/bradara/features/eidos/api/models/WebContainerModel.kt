/*
 * Pairs one container's data with its nodes, keyed by string, for Moshi.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebContainerModel(val data: WebContainerData, val nodes: Map<String, WebContainerNode>)
