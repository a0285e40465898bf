package com.bradara.calmetra.core.library

import org.junit.Assert.assertTrue
import org.junit.Test

class CalmeTraUtilTest {

    /** The gaming host (CalmeTraComponent, the rail's cards) finds a game's Game component by its id, as for uclbracket. */
    @Test
    fun theHostFindsTheGameComponentOfUeclbracket() {
        assertTrue(CalmeTraUtil.isIntegratedGameComponent("ueclbracket", CalmeTraUtil.COMPONENT_GAME))
    }
}
