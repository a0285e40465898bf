package com.bradara.mps.sdk.ui.utils

import com.bradara.mps.sdk.model.MPSGender
import com.bradara.mps.sdk.ui.models.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The MPS forms' field rules, and the pick lists' stored ids read back as the profile shows them. */
@RunWith(RobolectricTestRunner::class)
class MpsFormRulesTest {

    @Test
    fun formRulesRejectWhatTheServerWouldRefuse() {
        assertTrue(FieldValidator.isValidEmail(" name@example.com "))
        assertFalse(FieldValidator.isValidEmail("name@"))
        assertFalse(FieldValidator.isValidEmail(null))

        assertFalse(FieldValidator.isValidPassword("12345"))
        assertTrue(FieldValidator.isValidPassword("123456"))
        assertFalse(FieldValidator.isValidPassword(" 12345 "))
        assertTrue(FieldValidator.isLongEnough(" 12345 "))

        assertFalse(FieldValidator.matches(null, null))
        assertFalse(FieldValidator.passwordsMatch("secret1", "secret2"))

        assertFalse(FieldValidator.isValidGender(MPSGender.NONE))
        assertTrue(FieldValidator.isValidGender(MPSGender.FEMALE))
        assertFalse(FieldValidator.isValidBirthDate(Date(System.currentTimeMillis() + 86_400_000)))
        assertTrue(FieldValidator.isValidBirthDate(Date(0)))
    }

    @Test
    fun pickedIdsReadBackInTheirOrder() {
        val all = linkedMapOf("ES" to ListItem("ES", "Spain"), "FR" to ListItem("FR", "France"), "IT" to ListItem("IT", "Italy"))
        val picked = linkedMapOf("IT" to all.getValue("IT"), "ES" to all.getValue("ES"))

        val stored = DialogHelper.getIds(picked)

        assertEquals("IT,ES", stored)
        assertEquals(listOf("IT", "ES"), DialogHelper.selectClubsById(stored, all).keys.toList())
        assertEquals("Italy, Spain", DialogHelper.getNameById(all, "$stored,XX"))
        assertEquals("", DialogHelper.getNameById(all, null))
    }
}
