/*
 * Reads and writes MetaCollection JSON, handing the nested object to a Collection adapter obtained
 * from Moshi. fromJson walks the object once and keeps only the collection key. If that key was
 * seen, it builds the result through the plain constructor. If not, it uses Kotlin's synthetic
 * default-argument constructor, which is found by reflection and cached.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON Adapter for MetaCollection.
 *
 * Handles serialization and deserialization of MetaCollection objects to and from JSON.
 */
class MetaCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<MetaCollection>() {
    /**
     * Index 0 from selectName maps to the collection key, and -1 means any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("collection")

    private val collectionAdapter: JsonAdapter<Collection> =
        moshi.adapter(Collection::class.java, emptySet(), "collection")

    /**
     * Filled on first use and volatile so other threads see the stored constructor; a race only
     * repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<MetaCollection>? = null

    override fun fromJson(reader: JsonReader): MetaCollection {
        var collection: Collection? = null
        // -1 sets every bit, which the synthetic constructor reads as "use the default for every
        // parameter".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default Collection.
                    collection = collectionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collection", "collection", reader)
                    // Clearing bit 0 marks collection as supplied, so the plain constructor is
                    // taken below.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            return MetaCollection(
                collection = collection!!
            )
        } else {
            val localConstructor = this.cachedConstructor
                ?: MetaCollection::class.java.getDeclaredConstructor(
                    Collection::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                collection,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MetaCollection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection")
        collectionAdapter.toJson(writer, value.collection)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MetaCollection)"
    }
}
