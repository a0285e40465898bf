package com.bradara.calmetra.uclfantasy.business.domain.summary

/**
 * One match day's points, the additional transfers that cost points on it (4 each), and the
 * average points of all users, when the feed has them.
 */
data class MDPointSummary(
    val additionalTransfer: Int,
    val matchDay: Int,
    val mdPts: Int,
    val avgPoints: Double?
)
