/*
 * Compiles patterns with named groups through PatternCompat and checks findAllGroups, which
 * returns one map from group name to matched text for each match. The cases cover a full article
 * URL, a URL the pattern rejects, and a pattern that can match empty text.
 */
package com.bradara.ucl.helper.regexCompat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MatcherCompatTest {

    private val articlePattern =
        "^https?://(www\\.)?example\\.com/(?<competitionSlug>[a-z]+)/news/(?<articleId>\\d+)(-[a-z-]+)?/?$"

    @Test
    fun aUniversalLinkGivesItsNamedGroupsByNamePastUnnamedOnes() {
        val groups = PatternCompat.compile(articlePattern)
            .matcher2("https://www.example.com/uefachampionsleague/news/42-final-preview/")
            .findAllGroups()

        assertEquals(listOf(mapOf("competitionSlug" to "uefachampionsleague", "articleId" to "42")), groups)
    }

    @Test
    fun aUrlOutsideThePatternGivesNoGroups() {
        val groups = PatternCompat.compile(articlePattern)
            .matcher2("https://www.example.com/uefachampionsleague/video/42/")
            .findAllGroups()

        assertTrue(groups.isEmpty())
    }

    @Test(timeout = 5000)
    fun aGroupThatCanMatchEmptyStepsPastEachEmptyMatchAndFindsTheDigit() {
        val groups = PatternCompat.compile("(?<digit>\\d)?")
            .matcher2("a1b")
            .findAllGroups()

        // One map per match: empty before "a", the digit, then empty before "b" and at the end.
        assertEquals(listOf<Map<String, String>>(emptyMap(), mapOf("digit" to "1"), emptyMap(), emptyMap()), groups)
    }
}
