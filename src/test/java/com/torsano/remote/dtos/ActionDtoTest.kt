/*
 * Checks ActionDto.toAction. It copies the dto's ids into the domain action and records whether
 * the primary button was tapped. It gives null when the type is NONE or missing.
 */
package com.torsano.remote.dtos

import com.torsano.domain.settings.entities.ActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An action's ids and the tapped button reach the domain action that ActionManager reads. */
class ActionDtoTest {
    /**
     * Each id is distinct, so the listed order shows which field each one came from.
     */
    private val dto = ActionDto(type = ActionTypeDto.CLIP_COLLECTION, storyId = "s1", categoryId = "c1", clipCollectionId = "cc1", appId = "a1", id = "i1")

    @Test
    fun toActionHandsOnTheIdsAndWhichButtonWasTapped() {
        val primary = dto.toAction(true)!!
        assertEquals(ActionType.CLIP_COLLECTION, primary.type)
        assertEquals(listOf("s1", "c1", "cc1", "a1", "i1"), with(primary) { listOf(storyId, categoryId, clipCollectionId, appId, id) })
        assertTrue(primary.isPrimaryButtonClicked)
        assertFalse(dto.toAction(false)!!.isPrimaryButtonClicked)
    }

    @Test
    fun aMissingOrNoneTypeGivesNoAction() {
        // copy keeps all the ids, so only the type decides the null result here.
        assertNull(dto.copy(type = ActionTypeDto.NONE).toAction(true))
        assertNull(dto.copy(type = null).toAction(true))
    }
}
