package com.bradara.feature.common.datamodels.broadcasters

/**
 * The broadcasters of one match, as the broadcasters service lists them.
 */
data class BroadcasterCollectionDataModel(
    val broadcasters: List<MatchBroadcasterDataModel>,
    val matchId: String,
)
