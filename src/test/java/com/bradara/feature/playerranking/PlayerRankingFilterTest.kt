/*
 * Maps two ranking entries to cards with `PlayerRankingMapper.toUiAlt` and checks the card fields.
 * It then seeds the filter view model's state with both cards and toggles the position and team
 * filters, checking `filteredPlayers` after each step. The two cards differ in team (50 and 60),
 * in position (forward and defender), and in having rank data or none. The fakes throw on any
 * member the mapping or filter is not expected to read.
 */
package com.bradara.feature.playerranking

import android.app.Application
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.playerranking.api.models.Badges
import com.bradara.feature.playerranking.api.models.Context
import com.bradara.feature.playerranking.api.models.Images
import com.bradara.feature.playerranking.api.models.Player
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.models.Rank
import com.bradara.feature.playerranking.api.models.Team
import com.bradara.feature.playerranking.models.PlayerRankingMapper
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterViewModel
import com.bradara.feature.playerranking.ui.card.data.RankIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.bradara.feature.playerranking.api.models.Competition as RankingCompetition

/**
 * A ranking entry becomes a player card (rank, arrow, rounded points, fast riser), and the filter
 * keeps the cards that pass both the team and the position selection, an empty selection passing all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerRankingFilterTest {

    /**
     * Each entry has a single context, for competition 1 in season 2025, whose images supply the
     * card's picture.
     */
    private fun ranking(id: String, teamId: String, position: PositionData.Position, rank: Rank) = PlayerRanking(
        player = Player(
            id = id,
            context = listOf(Context(RankingCompetition("1", "2025"), Images(bigImageUrl = "big", imageUrl = "img"))),
            team = Team(countryCode = "ESP", id = teamId, names = null, logos = emptyMap()),
            shortNames = null,
            names = null,
            primaryPosition = position,
            fieldPositionDisplayName = null,
        ),
        rank = rank,
    )

    /**
     * Reading the logo throws, so the filter can use only the team's id and name.
     */
    private fun team(id: String) = object : TeamData {
        override val teamId = id
        override val name = id
        override val logoData: ClubLogoData get() = error("not read by the filter")
    }

    @Test
    fun mapsRankingsAndFiltersByTeamAndPosition() {
        // The forward's rank data: a fast-riser badge, rank 3, a movement of -2 and points of
        // 12.6.
        val forward = PlayerRankingMapper.toUiAlt(
            ranking("1", "50", PositionData.Position.FORWARD, Rank(listOf(Badges.FAST_RISER), null, 3, -2, 12.6, null)),
            null,
        )
        val defender = PlayerRankingMapper.toUiAlt(
            ranking("2", "60", PositionData.Position.DEFENDER, Rank(emptyList(), null, null, 0, null, null)),
            null,
        )
        with(forward.data) {
            // The negative movement gives DOWN, 12.6 points round to 13, the badge sets the
            // fast-riser flag, and the picture is `imageUrl`, not `bigImageUrl`.
            assertEquals("3", rankValue)
            assertEquals(RankIndicator.DOWN, rankIndicator)
            assertEquals(13, points)
            assertTrue(showFastRaiser)
            assertEquals("img", imageUrl)
        }
        with(defender.data) {
            // A missing rank reads "0", a movement of 0 gives no arrow, and missing points become
            // 0.
            assertEquals("0", rankValue)
            assertNull(rankIndicator)
            assertEquals(0, points)
        }

        // The competition getter throws, so the filter must never read the configuration's
        // competition.
        val viewModel = PlayerRankingFilterViewModel(object : IUefaCoreConfiguration {
            override val competition: Competition get() = error("not read by the filter")
        })
        // Seeds `allPlayers` directly in the state, without loading anything.
        viewModel.state.value = viewModel.state.value.copy(allPlayers = listOf(forward, defender))
        // Matching goes by the `FORWARD` position; both numeric fields are 0.
        val forwards = PositionData(0, 0, PositionData.Position.FORWARD)

        // The first toggle selects forwards, so only the forward card remains.
        viewModel.togglePositionFilter(forwards)
        assertEquals(listOf(forward), viewModel.state.value.filteredPlayers)
        // Both selections must pass: the defender's team with the forward position keeps no one.
        viewModel.toggleTeamFilter(team("60"))
        assertEquals(emptyList<Any>(), viewModel.state.value.filteredPlayers)
        // Toggling the position again clears it, so only the team restricts.
        viewModel.togglePositionFilter(forwards)
        // The team filter alone keeps the card of team 60, the defender.
        assertEquals(listOf(defender), viewModel.state.value.filteredPlayers)
    }
}
