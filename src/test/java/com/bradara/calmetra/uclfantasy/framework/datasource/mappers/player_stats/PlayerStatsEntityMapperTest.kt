/*
 * Parses a wrapped player stats response with Gson and a TypeToken, then maps its value through
 * PlayerStatsEntityMapper and its five sub-mappers. FixtureEntityMapper gets a Store proxy that
 * returns null for every call, so fixtures are mapped with no config behind them. The checks cover
 * fixture state and phase, per-matchday points and stats, overall totals and the last-season flag.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.isLastSeasonStats
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.PlayerStatsEntity
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerStatsEntityMapperTest {

    // A store without a config: every read answers null.
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java)) { _, _, _ -> null } as Store

    private val mapper = PlayerStatsEntityMapper(
        MatchdayPointEntityMapper(), MatchdayStatEntityMapper(), OverallPointsEntityMapper(),
        OverallStatsEntityMapper(), FixtureEntityMapper(store)
    )

    @Test
    fun popupStatsFeedMapsMatchesTotalsAndFlags() {
        // isMatchPostponed 1 and fixPhId "3" are the fixture fields asserted on; isFixtureUpdated
        // and isTourActive arrive as strings.
        val json = """{"data":{"value":{
            "fixtures":[{"mId":5,"mdId":1,"htId":1,"atId":2,"isMatchPostponed":1,"fixPhId":"3"}],
            "points":[{"mdId":1,"mId":5,"gS":4,"tPoints":9}],
            "stats":[{"mdId":1,"mId":5,"gS":2}],
            "overallPoints":{"tPoints":9},"overallStats":{"gS":2},
            "isFixtureUpdated":"1","isTourActive":"0"}},"meta":{"retVal":1,"message":"ok"}}"""
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // PlayerStatsEntity inside BaseResponse rather than a plain map.
        val type = object : TypeToken<BaseResponse<PlayerStatsEntity>>() {}.type
        // data and value must both be present; the !! turns a missing one into an immediate
        // failure.
        val stats = mapper.toDomain(Gson().fromJson<BaseResponse<PlayerStatsEntity>>(json, type).data!!.value!!)

        val fixture = stats.fixtures!!.single()
        assertEquals(MatchCancelState.POSTPONED, fixture.matchCancelStatus)
        // The string "3" maps to QUARTER_FINAL_PHASE.
        assertEquals(FixturePhaseIdEnum.QUARTER_FINAL_PHASE, fixture.fixPhId)
        // With every store read null, the home flag URL comes out null.
        assertNull(fixture.hTeamFlagUrl)
        val point = stats.points!!.single()
        // getPoints looks up gS by key and gives 4 from points, not the 2 found in stats.
        assertEquals(listOf(1, 5, 4), listOf(point.mdId, point.mId, point.getPoints("gS")))
        assertEquals(2, stats.stats!!.single().gS)
        // overallPoints has no mId in the feed, so it stays null while tPoints is 9.
        assertNull(stats.overallPoints!!.mId)
        assertEquals(9, stats.overallPoints!!.tPoints)
        // isLastSeasonStats reads true for this feed's flags.
        assertTrue(stats.isLastSeasonStats())
    }
}
