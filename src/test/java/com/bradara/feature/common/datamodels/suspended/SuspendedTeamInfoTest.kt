/*
 * Checks how SuspendedTeamInfo.parse splits a message into its text and an optional markdown-style
 * link.
 */
package com.bradara.feature.common.datamodels.suspended

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SuspendedTeamInfoTest {

    @Test
    fun parse_splitsTheLinkFromTheMessage() {
        assertEquals(
            SuspendedTeamInfo("The team is suspended.", "Read more", "https://www.league.example/news"),
            SuspendedTeamInfo.parse("The team is suspended. [Read more](https://www.league.example/news)")
        )
    }

    @Test
    fun parse_keepsAPlainMessageAndRefusesABlankOne() {
        // Without a link, the label and target stay null and the surrounding spaces are trimmed,
        // while whitespace-only input gives null.
        assertEquals(SuspendedTeamInfo("No link here", null, null), SuspendedTeamInfo.parse(" No link here "))
        assertNull(SuspendedTeamInfo.parse("  "))
    }
}
