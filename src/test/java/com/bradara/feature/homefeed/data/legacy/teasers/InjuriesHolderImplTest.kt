/*
 * Builds an injuries card for two teams with no players listed, once collapsed and once expanded,
 * and checks that it is visible only when expanded.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import org.junit.Assert.assertEquals
import org.junit.Test

class InjuriesHolderImplTest {

    /**
     * Each name-like field holds the name; all others are null.
     */
    private fun team(name: String) =
        TeamDetailArgs(name, name, null, name, null, null, null, null, null, null)

    @Test
    fun aCollapsedCardIsHiddenAndAnExpandedOneVisible() {
        val visible = listOf(true, false).map { collapsed ->
            InjuriesHolderImpl.create("1", team("Home FC"), team("Away FC"), emptyList(), emptyList(), collapsed)!!.isVisible()
        }

        assertEquals(listOf(false, true), visible)
    }
}
