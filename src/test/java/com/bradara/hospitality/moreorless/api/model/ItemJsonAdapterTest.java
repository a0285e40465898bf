/*
 * Feeds JSON strings to ItemJsonAdapter and ItemsJsonAdapter, each built from a Moshi instance and
 * a type argument array. Present keys are read, unknown keys such as other are skipped, and absent
 * ones are left null.
 */
package com.bradara.hospitality.moreorless.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Arrays;

import org.junit.Test;

public class ItemJsonAdapterTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void readsThePresentItemAndDefaultsTheAbsentOne() throws Exception {
        // The Type array supplies the generic parameter, so the item is read with Moshi's String
        // adapter.
        ItemJsonAdapter<String> adapter = new ItemJsonAdapter<>(moshi, new Type[] {String.class});
        assertEquals("a", adapter.fromJson("{\"item\": \"a\", \"other\": 1}").getItem());
        // Without the key the mask goes to the defaults constructor.
        assertNull(adapter.fromJson("{\"other\": 1}").getItem());
    }

    @Test
    public void itemsFallBackToDefaultsForMissingKeys() throws Exception {
        ItemsJsonAdapter<String> adapter = new ItemsJsonAdapter<>(moshi, new Type[] {String.class});
        Items<String> both = adapter.fromJson("{\"items\": [\"x\", \"y\"], \"quiz_uuid\": \"q\"}");
        assertEquals(Arrays.asList("x", "y"), both.getItems());
        assertEquals("q", both.getQuizUuid());
        // With quiz_uuid missing the object still builds, and only that field is null.
        Items<String> onlyItems = adapter.fromJson("{\"items\": [\"x\"]}");
        assertEquals(Arrays.asList("x"), onlyItems.getItems());
        assertNull(onlyItems.getQuizUuid());
    }
}
