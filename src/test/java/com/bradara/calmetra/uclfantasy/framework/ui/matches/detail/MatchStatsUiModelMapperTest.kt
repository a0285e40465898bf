/*
 * Checks that `MatchStatsUiModelMapper` builds match stat rows from a match and its stats. Players
 * are split between home and away by team id. An own goal is listed under the opposing team.
 * Player of the match takes the first listed player. Unknown stats and stats without players are
 * dropped. The store fake answers only translations and throws on any other read, so the test also
 * fails if the mapper reads anything else.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Stat
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class MatchStatsUiModelMapperTest {

    /** A store that answers translations only: the key itself, as the mapper reads nothing else. */
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java)) { _, method, args ->
        check(method.name == "getTranslation") { "unexpected read: ${method.name}" }
        // The translation is the key itself, so labels can be asserted as keys.
        args[0] as String
    } as Store

    private val mapper = MatchStatsUiModelMapper(store)

    /**
     * The home team id is `10` and the away team id is `20`; players are matched to sides by these
     * ids.
     */
    private val match = MatchDetail(
        atCCode = null, atId = "20", atName = "Away", atScore = 1, atShortName = null, htCCode = null, htId = "10",
        htName = "Home", htScore = 2, htShortName = null, mId = 1, mdNo = 1, stats = null, at_logoUrl = null, ht_logoUrl = null,
    )

    /**
     * Builds a player with the given id and team id, and a display name built from the id.
     */
    private fun player(id: String, teamId: String) = Player(1, id, "Player $id", teamId, "")

    /**
     * The stats id comes from `StatsEnum.valueOf(code)`, which throws for a name it does not know.
     * The unknown stat below is therefore built directly.
     */
    private fun stat(code: String, vararg players: Player) =
        Stat(players.toList(), code, StatsEnum.valueOf(code).statsId, code)

    @Test
    fun ownGoalsStandWithTheTeamTheyCountForAndPlayerOfTheMatchTakesTheFirstPlayer() {
        // Goals by players 1 (home) and 2 (away). An own goal by player 3 (home). Player of the
        // match lists 4 (away) before 5 (home). An unknown code, and a yellow-card stat with no
        // players.
        val stats = listOf(
            stat("GS", player("1", "10"), player("2", "20")),
            stat("OG", player("3", "10")),
            stat("MOM", player("4", "20"), player("5", "10")),
            Stat(listOf(player("6", "10")), "XX", 999, "unknown"),
            stat("YC"),
        )

        val models = mapper.toMatchStatsUiModel(match, stats, store)

        // The unknown stat and the stat without players are left out.
        assertEquals(3, models.size)
        // Goals stay with each scorer's own team: player 1 on the home side and player 2 on the
        // away side.
        val goals = models[0] as MatchStatsUiModel.OtherStat
        assertEquals(listOf("1"), goals.homePlayers?.map { it.playerId })
        assertEquals(listOf("2"), goals.awayPlayers?.map { it.playerId })
        assertEquals(R.drawable.uclfantasy_ic_stats_goal_regular, goals.iconId)
        // Home player 3's own goal counts for the away team, and the home list is empty rather
        // than null.
        val ownGoals = models[1] as MatchStatsUiModel.OtherStat
        assertEquals(emptyList<String>(), ownGoals.homePlayers?.map { it.playerId })
        assertEquals(listOf("3"), ownGoals.awayPlayers?.map { it.playerId })
        // Player 4 is chosen because it is listed first, even though it plays for the away team.
        val playerOfTheMatch = models[2] as MatchStatsUiModel.ManOfTheMatch
        assertEquals("4", playerOfTheMatch.player.playerId)
        assertEquals("matchesPlayerOfTheMatch", playerOfTheMatch.bottomLabel)
    }
}
