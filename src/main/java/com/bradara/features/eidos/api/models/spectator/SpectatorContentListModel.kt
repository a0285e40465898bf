/*
 * The top-level spectator content list: the list data plus a map of nodes keyed by string, both
 * required.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorContentListModel(
    val data: SpectatorContentListData,
    val nodes: Map<String, SpectatorContentListNode>,
)
