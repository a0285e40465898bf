/*
 * Checks MatchBroadcasterJsonAdapter on a plain Moshi instance. It reads name and url in any key
 * order and skips unknown keys even when their values are objects. It writes name before url. When
 * either field is null or missing it throws JsonDataException naming that field.
 */
package com.bradara.features.broadcasters.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class MatchBroadcasterJsonAdapterTest {
    private final MatchBroadcasterJsonAdapter adapter = new MatchBroadcasterJsonAdapter(new Moshi.Builder().build());

    @Test
    public void readsBothFieldsSkippingUnknownKeysAndWritesThemBack() throws Exception {
        // The logo key holds a nested object, which is skipped as a whole.
        MatchBroadcaster broadcaster = adapter.fromJson("{\"logo\": {\"a\": 1}, \"url\": \"https://tv\", \"name\": \"TV\"}");
        assertEquals(new MatchBroadcaster("TV", "https://tv"), broadcaster);
        // The output puts name before url, whatever order the input had.
        assertEquals("{\"name\":\"TV\",\"url\":\"https://tv\"}", adapter.toJson(broadcaster));
    }

    @Test
    public void rejectsNullAndMissingFields() throws Exception {
        assertFails("{\"name\": null, \"url\": \"u\"}", "name");
        // When both are missing, name is reported first.
        assertFails("{}", "name");
        assertFails("{\"name\": \"TV\"}", "url");
    }

    /**
     * Passes only if fromJson throws JsonDataException and its message quotes the field name; any
     * other exception propagates and fails the test.
     */
    private void assertFails(String json, String field) throws Exception {
        try {
            adapter.fromJson(json);
            fail("expected a failure for " + json);
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("'" + field + "'"));
        }
    }
}
