/*
 * Pairs a recommendation key with an activity flag held as an Int.
 */
package com.bradara.calmetra.uclfantasy.business.domain.constraint

data class Recommendation(
    val isActive: Int,
    val key: String
)
