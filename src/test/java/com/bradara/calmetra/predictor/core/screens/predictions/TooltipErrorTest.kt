package com.bradara.calmetra.predictor.core.screens.predictions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The game card shows a failed prediction as a tooltip marked "|error", which picks its colours. */
class TooltipErrorTest {

    @Test
    fun serverMessageOrDefaultIsMarkedAsErrorAndEmptyShowsNothing() {
        assertEquals("Bad score|error", asTooltipError("Bad score", "Failed"))
        assertEquals("Failed|error", asTooltipError(null, "Failed"))
        assertNull(asTooltipError("", "Failed"))
    }
}
