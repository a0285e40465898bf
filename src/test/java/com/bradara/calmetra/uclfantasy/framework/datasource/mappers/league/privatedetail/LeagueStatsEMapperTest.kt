/*
 * Maps one PrivateLeagueDetailEntity through LeagueStatsEMapper to check how each section treats
 * nulls and lists. Captain and player stats handle a null team id differently, and a null team
 * list becomes empty. Only the first overall entry is kept, and null gameday record fields take
 * fixed fallbacks.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.privatedetail

import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.PrivateLeagueDetailEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.matchday.LeaguePlayerStatE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall.LeagueMatchDayRecordE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall.LeagueOverallStatsE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LeagueStatsEMapperTest {

    private val mapper = LeagueStatsEMapper()

    @Test
    fun onlyTheFirstRecordsCountAndAMissingGamedayIsMinusOne() {
        // The same stat, with a null last field, feeds both lists, so any difference in team id
        // comes from the mapping alone.
        val stat = LeaguePlayerStatE("c1", "Goals", 3, "p1", "Player", null)
        val detail = mapper.toDomain(
            PrivateLeagueDetailEntity(
                captainStats = listOf(stat),
                playerStats = listOf(stat),
                teamStats = null,
                overallStats = listOf(LeagueOverallStatsE("g1", "First", 4), LeagueOverallStatsE("g2", "Second", 9)),
                overallMatchDayStats = listOf(LeagueMatchDayRecordE(88, "High", null, null, "Low", 2))
            )
        )
        // Captain stats turn the null team id into an empty string; player stats keep it null.
        assertEquals("", detail.captainStats.single().teamId)
        assertNull(detail.playerStats.single().teamId)
        assertEquals(emptyList<Any>(), detail.teamStats)
        // Two overall entries are given, and overallStats holds only the first, "First" with 4.
        assertEquals("First", detail.overallStats?.managerName)
        val records = detail.matchDayRecords!!
        // From (88, "High", null, null, "Low", 2) the two nulls come out as -1 for the highest
        // gameday and 0 for the lowest point, while 88 and 2 pass through.
        assertEquals(listOf(88, -1, 0, 2), listOf(records.highestPoint, records.highestPerformingGameDayId, records.lowestPoint, records.lowestPerformingGameDayId))
    }
}
