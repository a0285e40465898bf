/*
 * Pairs a new-joinee message text with a total joinee count.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

data class NewJoineeMessageCardData(val message: String, val totNewJoineeCount: Int)
