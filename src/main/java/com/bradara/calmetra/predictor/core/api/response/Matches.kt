/*
 * Models a list of matches for kotlinx.serialization, with optional share-page link, its hash and
 * Sync data.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.Sync
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON lacking any key still decodes, to an empty list or null.
 */
@Serializable
data class Matches(
    var items: List<Match> = emptyList(),
    @SerialName("share_page")
    var sharePage: String? = null,
    @SerialName("share_page_hash")
    var shareHash: String? = null,
    var sync: Sync? = null
)
