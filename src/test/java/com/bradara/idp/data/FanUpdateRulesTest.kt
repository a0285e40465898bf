/*
 * Builds a ForgeRock UserInfo from JSON to test Fan.parseIntList. It then checks the list and
 * string helpers that decide what a profile update sends.
 */
package com.bradara.idp.data

import android.app.Application
import org.forgerock.android.auth.UserInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a profile read keeps, and what a profile update sends: only what changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FanUpdateRulesTest {

    @Test
    fun teamListsDropNegativeIdsAndUpdatesSendOnlyChanges() {
        val userInfo = UserInfo(JSONObject("""{"clubs_men":[3,-1,50]}"""))
        assertEquals(listOf(3, 50), Fan.parseIntList("clubs_men", userInfo))
        // A key missing from the profile gives an empty list, not null.
        assertEquals(emptyList<Int>(), Fan.parseIntList("leagues", userInfo))

        assertEquals(listOf(4), listOf(4).copyIfNonEmptyAndDifferent(listOf(3)))
        // Unchanged lists and strings come back empty and a null list stays null.
        // filterNonZeroAsStrings drops 0 and turns the rest into strings.
        assertEquals(emptyList<Int>(), listOf(3).copyIfNonEmptyAndDifferent(listOf(3)))
        assertNull((null as List<Int>?).copyIfNonEmptyAndDifferent(listOf(3)))
        assertEquals("", "Ann".nonEmptyIfDifferent("Ann"))
        assertEquals(listOf("3"), listOf(0, 3).filterNonZeroAsStrings())
    }
}
