/*
 * Converts between a JSON object with the keys "mediagroup", "headgroup" and "content" and a
 * SelriTiaContentDataDocument. Each list is handed to a Moshi list adapter that is built once in
 * the constructor. Reading matches names against a prebuilt options table, so each recognised key
 * goes straight to its adapter and any other key is skipped. All three keys are optional, and an
 * absent key leaves its field null. Writing emits the same three keys in a fixed order.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.HeadItem
import com.bradara.features.eidos.api.models.PhotoContentItem

class SelriTiaContentDataDocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelriTiaContentDataDocument>() {
    /**
     * The index order here is what the when branches in fromJson rely on: 0 is mediagroup, 1 is
     * headgroup and 2 is content. Reordering these strings without changing the branches would
     * send values to the wrong adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mediagroup", "headgroup", "content")

    private val mediagroupAdapter: JsonAdapter<List<PhotoContentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PhotoContentItem::class.java,
            ),
            emptySet(),
            "mediagroup",
        )

    private val headgroupAdapter: JsonAdapter<List<HeadItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HeadItem::class.java),
            emptySet(),
            "headgroup",
        )

    private val contentAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ContentItem::class.java),
            emptySet(),
            "content",
        )

    override fun fromJson(reader: JsonReader): SelriTiaContentDataDocument? {
        reader.beginObject()

        var mediaGroup: List<PhotoContentItem>? = null
        var headGroup: List<HeadItem>? = null
        var content: List<ContentItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its whole value must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value: for
                // {"mediagroup":[a],"mediagroup":[b]} the result holds [b]. If the list adapter
                // returns null, the field simply stays null.
                0 -> mediaGroup = mediagroupAdapter.fromJson(reader)
                1 -> headGroup = headgroupAdapter.fromJson(reader)
                2 -> content = contentAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return SelriTiaContentDataDocument(
            mediagroup = mediaGroup,
            headgroup = headGroup,
            content = content,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        document: SelriTiaContentDataDocument?,
    ) {
        if (document == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("mediagroup")
        mediagroupAdapter.toJson(writer, document.mediagroup)
        writer.name("headgroup")
        headgroupAdapter.toJson(writer, document.headgroup)
        writer.name("content")
        contentAdapter.toJson(writer, document.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelriTiaContentDataDocument)"
}
