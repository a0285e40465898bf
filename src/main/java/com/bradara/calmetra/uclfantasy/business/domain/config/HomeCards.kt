/*
 * Pairs two nullable string-keyed maps, one mapping to string lists and one to single strings.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

data class HomeCards(
    val cardList: Map<String, List<String>>?,
    val scenarioCode: Map<String, String>?
)
