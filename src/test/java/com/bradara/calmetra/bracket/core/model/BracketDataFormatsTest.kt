/*
 * Round-trips the bracket's stored selections through the Room type converter's JSON text form. It
 * also checks that the RFC 3339 date serializer, run through the default Json instance, decodes to
 * and encodes from epoch milliseconds.
 */
package com.bradara.calmetra.bracket.core.model

import com.bradara.calmetra.bracket.core.api.serializers.Rfc3339DateSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class BracketDataFormatsTest {

    @Test
    fun selectionsSurviveTheDatabaseText() {
        val converter = SelectionsTypeConverter()
        // The list includes an empty inner list, which must come back empty rather than dropped.
        val selections = listOf(listOf(3, 5), emptyList(), listOf(7))
        val text = converter.saveIntList(selections)
        assertEquals("[[3,5],[],[7]]", text)
        assertEquals(selections, converter.getIntList(text))
    }

    @Test
    fun rfc3339DatesReadAsEpochMillis() {
        val json = Json
        assertEquals(1_700_000_000_000L, json.decodeFromString(Rfc3339DateSerializer, "\"2023-11-14T22:13:20Z\""))
        // An offset and a fraction of a second are honoured and dropped respectively.
        assertEquals(1_700_000_000_000L, json.decodeFromString(Rfc3339DateSerializer, "\"2023-11-15T00:13:20.250+02:00\""))
        // For this value, encoding writes UTC with a Z suffix and no fraction of a second.
        assertEquals("\"2023-11-14T22:13:20Z\"", json.encodeToString(Rfc3339DateSerializer, 1_700_000_000_000L))
    }
}
