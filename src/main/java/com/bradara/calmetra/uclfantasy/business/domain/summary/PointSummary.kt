package com.bradara.calmetra.uclfantasy.business.domain.summary

/**
 * The user's points of each match day so far.
 */
data class PointSummary(
    val pointsSummary: List<MDPointSummary>?
)
