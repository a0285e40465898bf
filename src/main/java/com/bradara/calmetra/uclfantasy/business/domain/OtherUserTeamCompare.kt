/*
 * Pairs a title with a list of StatsItemList entries.
 */
package com.bradara.calmetra.uclfantasy.business.domain

data class OtherUserTeamCompare(
   val title: String,
   val statsItem: List<StatsItemList>
)
