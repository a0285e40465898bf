/*
 * Checks the String extensions that derive a game's competition, competition id, theme and short
 * name from its game id. It also checks the lookups CalmeTraCompetitionManager makes from a
 * competition id.
 */
package com.bradara.calmetra.core.library

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Suppresses deprecation warnings raised by calls in this class.
 */
@Suppress("DEPRECATION")
class GhCompetitionMappingTest {

    @Test
    fun gameIdsMapToTheirCompetitionAndTheme() {
        assertEquals(GhCompetition.UEL, "uelbracket".getGameCompetition())
        assertEquals(14, "uelbracket".getGameCompetitionId())
        // assertSame requires the very theme object exported by the uwcl theme package, not just
        // an equal one.
        assertSame(com.bradara.calmetra.ui.shared.theme.uwcl.theme, "uwclpredictor".getGameTheme())
        // A game of no competition falls back to the gaming hub theme.
        assertNull("gotw".getGameCompetitionId())
        assertSame(com.bradara.calmetra.ui.shared.theme.gh.theme, "gotw".getGameTheme())
    }

    @Test
    fun gameNameDropsTheCompetition() {
        // The competition prefix is stripped whether it is three letters (ucl) or four (uecl).
        assertEquals("bracket", "uclbracket".getGameName())
        assertEquals("predictor", "ueclpredictor".getGameName())
    }

    @Test
    fun competitionIdsResolveWithUclAsFallback() {
        assertEquals("uel", CalmeTraCompetitionManager.getCompetitionName(14))
        assertEquals("euro2024", CalmeTraCompetitionManager.getCompetitionSegment(3))
        assertEquals("2025", CalmeTraCompetitionManager.getCompetitionSeason(18))
        assertEquals("ucl", CalmeTraCompetitionManager.getCompetitionName(null))
        // This goes the other way: a URL-style segment string resolves to a numeric competition
        // id.
        assertEquals(2019, getCompetitionFromSegment("uefaconferenceleague"))
    }
}
