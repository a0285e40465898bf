/*
 * Decodes CmpMetadata JSON with kotlinx.serialization and checks how its raw value field becomes a
 * typed MetadataValue.
 */
package net.norrorel.cm_sdk_android_v3;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class CmpMetadataTest {
    private static MetadataValue decode(String value) {
        String json = "{\"name\":\"n\",\"type\":\"t\",\"value\":" + value + "}";
        return Json.Default.decodeFromString(CmpMetadata.Companion.serializer(), json).getValue();
    }

    @Test
    public void rawValuesBecomeTypedMetadataValues() {
        assertEquals(new MetadataValue.StringValue("abc"), decode("\"abc\""));
        // 3.9 is cut to 3, and a JSON null gives an empty string.
        assertEquals(new MetadataValue.IntValue(3), decode("3.9"));
        assertEquals(new MetadataValue.StringValue(""), decode("null"));
    }
}
