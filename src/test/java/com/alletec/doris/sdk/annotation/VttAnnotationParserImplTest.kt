package com.alletec.doris.sdk.annotation

import org.junit.Assert.assertEquals
import org.junit.Test

/** Chapter annotations: cues keyed by their order, start times in seconds, the header skipped. */
class VttAnnotationParserImplTest {
    @Test
    fun readsCuesInOrderWithStartSeconds() {
        val vtt = "WEBVTT\n\nintro\n00:00:00.000 --> 00:00:10.000\nKick-off\n\n" +
            "01:02.500 --> 01:10.000\nFirst goal\nby the captain\n"
        val cues = VttAnnotationParserImpl.parse(vtt)

        assertEquals(listOf(0, 1), cues.keys.toList())
        assertEquals(VttAnnotationParserImpl.RawAnnotation(0.0, "Kick-off"), cues[0])
        assertEquals(VttAnnotationParserImpl.RawAnnotation(62.5, "First goal\nby the captain"), cues[1])
    }
}
