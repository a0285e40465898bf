package com.bradara.feature.core.network.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type
import timber.log.Timber

/**
 * List adapter that drops the elements which fail to parse instead of failing the whole list.
 */
class SkipBadElementsListAdapter(private val elementAdapter: JsonAdapter<Any>) :
    JsonAdapter<List<Any?>>() {

    /**
     * A JSON null yields an empty list, never null.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): List<Any?>? {
        val result: MutableList<Any?> = mutableListOf()
        if (reader.peek() != JsonReader.Token.NULL) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // The element is parsed from a peeked copy, so a failure leaves the real
                    // reader at the element's start.
                    result.add(elementAdapter.fromJson(reader.peekJson()))
                } catch (e: JsonDataException) {
                    // Ignore bad data
                } catch (e: Exception) {
                    Timber.d(e)
                }
                // Always skips exactly one element on the real reader, whether or not parsing
                // succeeded.
                reader.skipValue()
            }
            reader.endArray()
        } else {
            reader.nextNull<Any>()
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: List<Any?>?) {
        // A null list is written as an empty array, not as JSON null.
        if (value == null) {
            writer.beginArray()
            writer.endArray()
            return
        }

        writer.beginArray()
        for (element: Any? in value) {
            elementAdapter.toJson(writer, element)
        }
        writer.endArray()
    }

    object Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? {
            // Only unannotated List types are handled; returning null lets Moshi try the next
            // factory.
            // The element type is read against Collection, as Moshi's own list adapter does: a raw
            // List (Moshi's Object adapter asks for one) then has Object elements.
            if (annotations.isEmpty() && Types.getRawType(type) == List::class.java) {
                @Suppress("UNCHECKED_CAST")
                val elementAdapter =
                    moshi.adapter<Any>(Types.collectionElementType(type, Collection::class.java), Util.NO_ANNOTATIONS)
                return SkipBadElementsListAdapter(elementAdapter)
            }
            return null
        }
    }
}
