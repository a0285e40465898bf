/*
 * Holds two non-null lists, one of Section1 entries and one of Section2 entries.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

data class HowToScore(
    val section1: List<Section1>,
    val section2: List<Section2>
)
