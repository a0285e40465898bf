/*
 * Holds one match day's title, number and match cards.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

data class Round(val title: String, val matchDay: Int, val matchCards: List<MatchCard>)
