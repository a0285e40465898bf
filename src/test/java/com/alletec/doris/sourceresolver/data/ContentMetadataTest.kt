/*
 * Writes metadata built with annotations, a watermark and skip markers through Java object
 * serialization and checks that the read-back object equals the original, so every nested type
 * must be Serializable and compare by value.
 */
package com.alletec.doris.sourceresolver.data

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** Metadata travels in a bundle as a Serializable, with its annotations, watermark and skip markers. */
class ContentMetadataTest {
    @Test
    fun metadataWithAnnotationsWatermarkAndSkipMarkersSurvivesSerialization() {
        val metadata = ContentMetadata.Builder().apply {
            id = "70101"
            annotations = arrayListOf(ContentAnnotation(60_000.0, null, "Goal"))
            watermark = ContentWatermark("https://example.com/mark.png", "width", "top_right", 0.1f)
            skipMarkers = arrayListOf(ContentSkipMarker(0L, 30_000L, "skip_intro"))
        }.build()

        // The object stream is closed by use before the bytes are taken, so all written data has
        // been flushed.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(metadata) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }

        assertEquals(metadata, read)
    }
}
