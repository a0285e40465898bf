/*
 * Checks which competition getNtcCompetition falls back to: the listed women's codes give a female
 * competition, while null and other codes give a male one with code "NTC".
 */
package com.bradara.ucl.helper

import com.bradara.feature.common.datamodels.general.Gender
import org.junit.Assert.assertEquals
import org.junit.Test

class CompetitionHelperTest {

    @Test
    fun womensCompetitionCodesFallBackToTheWomensDefaultAndAllOthersToTheMens() {
        for (code in listOf("40", "39", "18", "2024")) {
            assertEquals(code, listOf(Gender.FEMALE), CompetitionHelper.getNtcCompetition(code).gender)
        }
        // null is accepted and treated like the other non-women's codes.
        for (code in listOf(null, "3", "2014", "1")) {
            val competition = CompetitionHelper.getNtcCompetition(code)
            assertEquals(listOf(Gender.MALE), competition.gender)
            // The distribution's code: callers compare the fallback's code with "NTC".
            assertEquals("NTC", competition.competitionCode)
        }
    }
}
