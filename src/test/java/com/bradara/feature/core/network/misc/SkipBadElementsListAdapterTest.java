/*
 * Checks the list adapter that SkipBadElementsListAdapter.Factory adds to Moshi. Elements that
 * fail to parse are dropped, a JSON null becomes an empty list when read and an empty array when
 * written, and requests for a raw List are served as well.
 */
package com.bradara.feature.core.network.misc;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SkipBadElementsListAdapterTest {
    /**
     * Factories added to the builder are asked before Moshi's built-in ones, so this List<Integer>
     * adapter comes from the factory.
     */
    private final JsonAdapter<List<Integer>> adapter = new Moshi.Builder()
            .add(SkipBadElementsListAdapter.Factory.INSTANCE)
            .build()
            .adapter(Types.newParameterizedType(List.class, Integer.class));

    @Test
    public void dropsElementsThatFailToParseAndKeepsTheRest() throws Exception {
        assertEquals(Arrays.asList(1, 3), adapter.fromJson("[1, \"two\", 3]"));
    }

    @Test
    public void readsNullAsEmptyListAndWritesNullAsEmptyArray() throws Exception {
        assertEquals(Collections.emptyList(), adapter.fromJson("null"));
        assertEquals("[]", adapter.toJson(null));
    }

    @Test
    public void readsARawListAsObjectElements() throws Exception {
        // Moshi's Object adapter asks the factory for a raw List; its elements are read as Object.
        Object value = new Moshi.Builder().add(SkipBadElementsListAdapter.Factory.INSTANCE).build()
                .adapter(Object.class).fromJson("[1, \"two\"]");
        // Moshi reads untyped JSON numbers as Double, so 1 comes back as 1.0.
        assertEquals(Arrays.asList(1.0, "two"), value);
    }
}
