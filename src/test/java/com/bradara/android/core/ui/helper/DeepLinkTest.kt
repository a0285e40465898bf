/*
 * Decodes and encodes `DeepLink` with the app's shared `JsonSerializer.json` and checks `isValid`
 * per link type. A match link needs an id, a fixtures link does not, and a link whose type is
 * unknown or missing is not valid.
 */
package com.bradara.android.core.ui.helper

import com.bradara.feature.core.utils.serialization.JsonSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkTest {

    @Test
    fun pushCustomData_parsesIntoAMatchLinkThatNeedsItsMatchId() {
        // The payload also carries a "sound" key, so this decoding relies on the shared Json
        // skipping keys that `DeepLink` does not declare.
        val link = JsonSerializer.json.decodeFromString(
            DeepLink.serializer(),
            """{"type":"MATCH","id":"2036211","additionalInfo":"1","sound":"default"}""",
        )
        assertEquals(DeepLink.Type.MATCH, link.type)
        assertEquals("2036211", link.id)
        assertTrue(link.isValid())
        // Only the id changes here, which isolates it as the reason the match link fails.
        assertFalse(link.copy(id = null).isValid())
        // A kind this app does not know is read as no type, so the link is dropped.
        assertFalse(JsonSerializer.json.decodeFromString(DeepLink.serializer(), """{"type":"QUIZ","id":"7"}""").isValid())
    }

    @Test
    fun widgetLink_toFixturesIsValidWithoutAnIdAndSurvivesTheRoundTrip() {
        // This link has an id of null, yet is valid for this type.
        val link = DeepLink(id = null, additionalInfo = "1", type = DeepLink.Type.MATCHES_DRAWS)
        assertTrue(link.isValid())
        val json = JsonSerializer.json.encodeToString(DeepLink.serializer(), link)
        // Equality after the round trip shows that encoding keeps every field, including the null
        // id.
        assertEquals(link, JsonSerializer.json.decodeFromString(DeepLink.serializer(), json))
        // A link built with only an id, and no type, is not valid.
        assertFalse(DeepLink(id = "1").isValid())
    }
}
