/*
 * Checks how the nullable LandingPageQuizPointModelE maps to its domain model. Only a first field
 * of 1 disables the card; 2 and null do not. Every null field becomes 0, "" or false, and points
 * and quiz id pass through unchanged.
 */
package com.bradara.calmetra.quizcore.overview.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class LandingPageQuizPointModelETest {

    @Test
    fun toDomain_disablesOnlyForOneAndKeepsQuizId() {
        val domain = LandingPageQuizPointModelE(1, 40, "quiz-7", 3, "00:30").toDomain()
        assertEquals(true, domain.isdisable)
        assertEquals("quiz-7", domain.quizid)
        assertEquals(40, domain.points)
        assertEquals(false, LandingPageQuizPointModelE(2, 0, "q", 0, "").toDomain().isdisable)
    }

    @Test
    fun toDomain_fillsDefaultsForMissingFields() {
        val domain = LandingPageQuizPointModelE(null, null, null, null, null).toDomain()
        assertEquals(false, domain.isdisable)
        assertEquals(0, domain.points)
        assertEquals("", domain.quizid)
        assertEquals(0, domain.rank)
        assertEquals("", domain.timer)
    }
}
