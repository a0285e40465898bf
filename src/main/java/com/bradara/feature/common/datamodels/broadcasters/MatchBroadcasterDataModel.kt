package com.bradara.feature.common.datamodels.broadcasters

/**
 * A broadcaster that shows a match: its name and the address of its site.
 */
data class MatchBroadcasterDataModel(
    val name: String,
    val url: String,
)
