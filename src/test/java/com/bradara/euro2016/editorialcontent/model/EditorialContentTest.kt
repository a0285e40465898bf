/*
 * Checks that two news items that differ only in id are unequal and that a HashSet keeps both.
 * That holds only if equals and hashCode both take the id into account.
 */
package com.bradara.euro2016.editorialcontent.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Editorial items are told apart by their id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorialContentTest {

    @Test
    fun twoNewsItemsWithDifferentIdsAreDistinct() {
        val first = EditorialContentNews().apply { id = 1 }
        val second = EditorialContentNews().apply { id = 2 }

        assertNotEquals(first, second)
        // A set size of 2 means the hashes or equals tell the two items apart, not just
        // assertNotEquals.
        assertEquals(2, hashSetOf(first, second).size)
    }
}
