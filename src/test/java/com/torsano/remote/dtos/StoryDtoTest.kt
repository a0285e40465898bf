/*
 * Decodes StoryDto from JSON built in the test. It checks that publishAt accepts several forms and
 * that categories map to entities with their publish time.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A story's publish time and its categories as the API sends them. */
class StoryDtoTest {
    /**
     * Unknown keys are skipped rather than making decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A null publishAt leaves the key out. Other values are spliced in as raw JSON, so a quoted
     * argument makes a JSON string and a bare one makes a number.
     */
    private fun story(publishAt: String?) = json.decodeFromString(
        StoryDto.serializer(),
        """{"id":"s1","title":"T","profilePictureUrl":"","initialPage":0,"timestamp":"","thumbnails":{},"sortOrder":1,
           ${if (publishAt != null) "\"publishAt\":$publishAt," else ""}
           "categories":[{"name":"Goals","externalId":"goals","publishAt":"2024-05-01T10:00:00+02:00"}]}""",
    )

    @Test
    fun publishTimeIsReadFromADateOrANumber() {
        // ISO text, a bare number and a numeric string all give the same milliseconds.
        assertEquals(1714550400000L, story("\"2024-05-01T08:00:00Z\"").publishAt)
        assertEquals(1714550400000L, story("1714550400000").publishAt)
        assertEquals(1714550400000L, story("\"1714550400000\"").publishAt)
        assertNull(story(null).publishAt)
    }

    @Test
    fun categoriesMapToTheEntityWithTheirPublishTime() {
        val category = story(null).categories.single().toEntity()
        assertEquals("Goals", category.name)
        assertEquals("goals", category.externalId)
        // The category's time with an offset names the same instant as the Z form above, so the
        // value matches.
        assertEquals(1714550400000L, category.publishAt)
    }
}
